package vn.brivinia.mytvb2c.views.hidden

import vn.brivinia.mytvb2c.base.BaseActivity

/**
 * Beginning of the password-gated hidden features screen, standing in for
 * src/main/java/vn/brivinia/mytvb2c/views/hidden/HiddenFeatureActivity.kt, which stays on
 * excluded-sources.txt until its password dialog and HiddenFeatureFragment compile with the hidden
 * features' issue; that issue deletes this file. The dialogs' hidden key sequences only start it.
 */
class HiddenFeatureActivity : BaseActivity()
