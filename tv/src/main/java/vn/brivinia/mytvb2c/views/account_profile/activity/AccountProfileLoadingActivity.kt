package vn.brivinia.mytvb2c.views.account_profile.activity

import vn.brivinia.mytvb2c.base.BaseActivity

/**
 * Beginning of the profile loading screen, standing in for
 * src/main/java/vn/brivinia/mytvb2c/views/account_profile/activity/AccountProfileLoadingActivity.kt,
 * which stays on excluded-sources.txt until its view model, repository and the home screen compile
 * with the profiles issue; that issue deletes this file. The start-up screens only start it (with
 * the chosen profile in "Change_Profile_Obj").
 */
class AccountProfileLoadingActivity : BaseActivity()
