package vn.brivinia.mytvb2c.views.eloplay

import vn.brivinia.mytvb2c.base.BaseActivity

/**
 * Beginning of the web game screen, standing in for
 * src/main/java/vn/brivinia/mytvb2c/views/eloplay/EloPlayActivity.kt, which stays on excluded-
 * sources.txt until its own issue brings it with its chain; that issue deletes this file.
 * ServiceNavigator starts it for the game service.
 */
class EloPlayActivity : BaseActivity()
