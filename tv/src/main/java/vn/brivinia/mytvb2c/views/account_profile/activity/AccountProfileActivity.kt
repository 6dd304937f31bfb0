package vn.brivinia.mytvb2c.views.account_profile.activity

import vn.brivinia.mytvb2c.base.BaseActivity

/**
 * Beginning of the profile picker, standing in for
 * src/main/java/vn/brivinia/mytvb2c/views/account_profile/activity/AccountProfileActivity.kt, which
 * stays on excluded-sources.txt until its profile list (AccountProfileListFragment, its view model,
 * repository, adapters and layouts) compiles with the profiles issue; that issue deletes this file.
 * The start-up screens only start it.
 */
class AccountProfileActivity : BaseActivity()
