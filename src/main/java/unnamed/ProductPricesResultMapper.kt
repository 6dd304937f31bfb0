/*
 * Fixes ProductTimeModel as the TypeToken argument for the hst/list-prices-v2 reply.
 */
package unnamed

import vn.brivinia.mytvb2c.model.ProductTimeModel

class ProductPricesResultMapper: TypeToken<ProductTimeModel>()
