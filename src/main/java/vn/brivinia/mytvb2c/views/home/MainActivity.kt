package vn.brivinia.mytvb2c.views.home

import vn.brivinia.mytvb2c.base.BaseActivity

/**
 * Beginning of the home screen (the host of HomeFragment, the left menu and the players). The
 * start-up screens only need the class itself (dialogs check whether they sit on it); its content
 * and the members its callers use are written with the home screen's issue.
 */
class MainActivity : BaseActivity()
