package vn.brivinia.mytvb2c.helper

import com.bumptech.glide.module.AppGlideModule

/**
 * Adds no members; everything comes from AppGlideModule.
 */
class MyAppGlideModule : AppGlideModule()
