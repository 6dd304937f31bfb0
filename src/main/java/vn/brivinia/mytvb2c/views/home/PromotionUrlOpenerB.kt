/*
 * When invoked, reads android_url from the held JSON at that moment and passes it to
 * gotoServiceByPromotion.
 */
package vn.brivinia.mytvb2c.views.home

import unnamed.JsonObject
import unnamed.getString

class PromotionUrlOpenerB(private val json: JsonObject, private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        activity.gotoServiceByPromotion(json.getString("android_url"))
    }
}
