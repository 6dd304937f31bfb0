package vn.brivinia.mytvb2c.views.support.extra_product.common

import vn.brivinia.mytvb2c.base.BaseActivity

/**
 * Beginning of the add-on package flow (register or cancel), standing in for
 * src/main/java/vn/brivinia/mytvb2c/views/support/extra_product/common/CommonExtraProductFlowActivity.kt,
 * which stays on excluded-sources.txt until its step fragments and repositories compile with the
 * purchase flows' issue; that issue deletes this file. AppExtensionsKt's launchers only start it.
 */
class CommonExtraProductFlowActivity : BaseActivity()
