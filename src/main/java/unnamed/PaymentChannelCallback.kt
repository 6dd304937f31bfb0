/*
 * TypeToken subclass that captures a nullable PaymentChannelModel list as the response type.
 */
package unnamed

import vn.brivinia.mytvb2c.model.PaymentChannelModel

class PaymentChannelCallback : TypeToken<List<PaymentChannelModel>?>()
