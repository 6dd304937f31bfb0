/*
 * Shows promotion dialogs and tracks when each was shown. showPromotion picks a dialog by content
 * type, and each dialog path records the show date in AppStorage. syncStatus copies stored counts
 * and dates back onto server models, so validateNumView and validateEndDate can decide whether a
 * promotion is eligible.
 */
package unnamed

import android.content.Context
import android.text.TextUtils
import vn.brivinia.mytvb2c.base.BaseActivity
import vn.brivinia.mytvb2c.data.models.AdvertiseModel

object PromotionManager {

    fun showPromotion(
        ctx: Context,
        item: AdvertiseModel,
        callback: AdvertiseCallback
    ): Boolean {

        // Type "0" opens the image dialog and "1" the HTML dialog; any other type shows nothing
        // and returns false.
        when (item.typeContent) {
            "0" -> {
                showPromotionImage(ctx, item, callback)
            }
            "1" -> {
                showPromotionHtml(ctx, item, callback)
            }
            else -> {
                return false
            }
        }

        return true
    }

    fun showPromotionHtml(context: Context, item: AdvertiseModel, callback: AdvertiseCallback) {
        val dialog = PromotionDialog.newInstance(item)
        dialog.registerCallback(callback)
        // The context must be a BaseActivity, otherwise the cast throws before the date is saved.
        dialog.show(context as BaseActivity)
        saveShowedDate(item)
    }

    fun showPromotionImage(context: Context, item: AdvertiseModel, callback: AdvertiseCallback) {
        val dialog = PromotionImageDialog.newInstance(item)
        dialog.registerCallback(callback)
        dialog.show(context as BaseActivity)
        saveShowedDate(item)
    }

    fun validateEndDate(endDate: String): Boolean {
        val sdf1 = "yyyy-MM-dd HH:mm:ss".toDateTimeFormat()
        val dateEndDate = sdf1.parse(endDate)

        // Both sides are truncated to whole seconds, so an end time within the current second
        // counts as expired.
        return dateEndDate!!.time / 1000 > (AppConfigStore.instance.getCurrentTime() / 1000)
    }

    fun validateNumView(item: AdvertiseModel): Boolean {
        // E.g. 2 shown of 3 allowed gives true; at 3 it becomes false.
        return item.numShowed < item.numberView
    }

    fun saveShowedDate(model: AdvertiseModel) {
        val sdf1 = "dd-MM-yyyy".toDateTimeFormat()
        AppStorage.savePromotionShowed(
            model.advertiseId,
            sdf1.format(AppConfigStore.instance.getCurrentTime())
        )
    }

    fun syncStatus(dataServer: List<AdvertiseModel>) {
        val stored = AppStorage.getPromotionShowed()

        dataServer.forEach { model ->
            if (stored.containsKey(model.advertiseId)) {
                val value = stored[model.advertiseId]
                if (value != null && !TextUtils.isEmpty(value)) {
                    // A stored value holds the show count, then ';', then the date, so a value
                    // starting "4;" sets numShowed to 4.
                    val parts = value.split(";")
                    val viewId = parts[0]
                    val showDate = parts[1]

                    model.numShowed = viewId.toInt()
                    model.dateShowed = showDate
                }
            }
        }
    }
}
