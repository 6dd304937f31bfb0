/*
 * Fixes PaymentChannelModelV3 as the TypeToken argument for the hst/list-channel-payment-v3 reply.
 */
package unnamed

import vn.brivinia.mytvb2c.data.models.PaymentChannelModelV3

class PaymentChannelsResultMapper: TypeToken<PaymentChannelModelV3>()
