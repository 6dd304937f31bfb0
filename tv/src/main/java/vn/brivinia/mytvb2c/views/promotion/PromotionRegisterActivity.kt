package vn.brivinia.mytvb2c.views.promotion

import vn.brivinia.mytvb2c.base.BaseActivity

/**
 * Beginning of the promotion registration flow, standing in for
 * src/main/java/vn/brivinia/mytvb2c/views/promotion/PromotionRegisterActivity.kt, which stays on
 * excluded-sources.txt until its own issue brings it with its chain; that issue deletes this file.
 * A promotion whose button registers it starts it (extra "promotion_id").
 */
class PromotionRegisterActivity : BaseActivity()
