package pio.enf.navigatiON.databinding

// The payment step's binding under the package PaymentChannelFragment2 imports it from.
typealias FragmentPaymentChannelBinding = unnamed.FragmentPaymentChannelBinding
