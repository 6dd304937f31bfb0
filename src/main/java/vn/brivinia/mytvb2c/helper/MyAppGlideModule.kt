package vn.brivinia.mytvb2c.helper

import com.bumptech.glide.module.AppGlideModule as BaseConfigModule

/**
 * Adds no members; everything comes from BaseConfigModule.
 */
class MyAppGlideModule : BaseConfigModule()
