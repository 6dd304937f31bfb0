package vn.brivinia.mytvb2c.views.support.hstv2

import vn.brivinia.mytvb2c.base.BaseActivity

/**
 * Beginning of the package purchase flow, standing in for
 * src/main/java/vn/brivinia/mytvb2c/views/support/hstv2/RegisterProductHSTFlowV2Activity.kt, which
 * stays on excluded-sources.txt until its own issue brings it with its chain; that issue deletes
 * this file. ProductNavigator starts it (extras "product_id", "bill_number").
 */
class RegisterProductHSTFlowV2Activity : BaseActivity()
