package vn.brivinia.mytvb2c.views.fimplus.activity

import vn.brivinia.mytvb2c.base.BaseActivity

/**
 * Beginning of the partner service's (Galaxy Play) splash, which the tree lacks: the home page and
 * the services start it for result (1319, 1010); the partner service's issue writes it and
 * replaces this file.
 */
class FimPlusSplashActivity : BaseActivity()
