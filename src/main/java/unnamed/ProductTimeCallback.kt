/*
 * TypeToken subclass that captures ProductTimeModel? for the product-time request.
 */
package unnamed

import vn.brivinia.mytvb2c.model.ProductTimeModel

class ProductTimeCallback : TypeToken<ProductTimeModel?>()
