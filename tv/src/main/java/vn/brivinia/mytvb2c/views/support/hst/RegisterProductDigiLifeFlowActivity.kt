package vn.brivinia.mytvb2c.views.support.hst

import vn.brivinia.mytvb2c.base.BaseActivity

/**
 * Beginning of the DigiLife package flow, standing in for
 * src/main/java/vn/brivinia/mytvb2c/views/support/hst/RegisterProductDigiLifeFlowActivity.kt, which
 * stays on excluded-sources.txt until it compiles with its chain; the packages-and-payments issue
 * (17) deletes this file. ProductListFragment2 starts it for an HST account (extra "model").
 */
class RegisterProductDigiLifeFlowActivity : BaseActivity()
