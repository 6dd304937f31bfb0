package vn.brivinia.mytvb2c.helper

import unnamed.BaseConfigModule

/**
 * Adds no members; everything comes from BaseConfigModule.
 */
class MyAppGlideModule : BaseConfigModule()
