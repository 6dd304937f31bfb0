package unnamed

import android.content.Intent
import android.os.Bundle
import pio.enf.navigatiON.R
import vn.brivinia.mytvb2c.base.BaseActivity
import vn.brivinia.mytvb2c.views.support.extra_product.common.CommonExtraProductFlowActivity
import vn.brivinia.mytvb2c.views.support.hstv2.RegisterProductHSTFlowV2Activity

/**
 * Navigation to product-related screens.
 */
object ProductNavigator {

    /**
     * Navigate to the correct product list screen (HST or standard).
     *
     * @param ctx       BaseActivity context
     * @param activeTab The tab to pre-select, e.g. "main"
     * @param billNumber Bill number passed to the product list
     */
    fun gotoProductList(ctx: BaseActivity, activeTab: String = "main", billNumber: String) {
        // HST users get only the bill number, while the standard list also receives the active
        // tab. The two branches open different support screen ids.
        if (AppConfigStore.isUserHST) {
            val bundle = Bundle()
            bundle.putString("bill_number", billNumber)
            ctx.gotoSupport(17, bundle = bundle)
        } else {
            val bundle = Bundle()
            bundle.putString("active_tab", activeTab)
            bundle.putString("bill_number", billNumber)
            ctx.gotoSupport(18, bundle = bundle)
        }
    }

    /**
     * Navigate to register a product directly (HST or standard flow).
     *
     * @param ctx  BaseActivity context
     * @param obj  JsonObject with product data (type_process, promotion_id, product_name, etc.)
     */
    fun gotoRegisterProduct(ctx: BaseActivity, obj: JsonObject) {
        // The HST flow needs only product_id, falling back to an empty string, and makes its own
        // bill number instead of reading one from obj.
        if (AppConfigStore.isUserHST) {
            val productId = obj.getString("product_id", "")
            val intent = Intent(ctx, RegisterProductHSTFlowV2Activity::class.java)
            intent.putExtra("product_id", productId)
            intent.putExtra("get_url", true)
            val billNumber = AppUtils.createBillNumber("l")
            intent.putExtra("bill_number", billNumber)
            // Both HST entry points start this screen with request code 1316. The standard flow
            // below uses 1313.
            ctx.startActivityForResult(intent, 1316)
        } else {
            // type_process defaults to 1 when obj lacks it. The other fields are read without
            // defaults.
            val typeProcess = obj.getInt("type_process", 1)
            val promotionId = obj.getString("promotion_id")
            val productName = obj.getString("product_name")
            val productInfo = obj.getString("product_info")
            val intent = Intent(ctx, CommonExtraProductFlowActivity::class.java)
            intent.putExtra("action", 1)
            intent.putExtra("type_process", typeProcess)
            intent.putExtra("promotion_id", promotionId)
            intent.putExtra("product_name", productName)
            intent.putExtra("product_info", productInfo)
            intent.putExtra("type", 2)
            ctx.startActivityForResult(intent, 1313)
        }
    }

    /**
     * Show a confirm dialog asking the user to register a product, then navigate
     * to the product list. If the user is a kid, shows a simple message instead.
     *
     * @param ctx        BaseActivity context
     * @param message    Dialog message text
     * @param typeId     Content type id
     * @param activeTab  Tab to pre-select in product list (default "main")
     */
    fun showPopupAndGotoProductList(
        ctx: BaseActivity,
        message: String,
        typeId: String = "",
        activeTab: String = "main"
    ) {
        // Kid profiles never get a dialog and never reach the product list. They only see the
        // message.
        if (UserProfileCache.isKid()) {
            ctx.showMessage(message)
        } else {
            val fragment = ctx.currentFragment
            // Inside the channel player the confirm dialog carries the player's contentId. Every
            // other screen uses the settings dialog.
            if (fragment is ChannelPlayerFragment2) {
                val dialog = ConfirmDialogFragment.newInstance(message)
                dialog.setCancelCallback {
                    // Ignoring finishes the player, which is a ScreenTrackingFragment.
                    fragment.finish()
                }
                dialog.setContinueCallback {
                    // A new bill number is requested on each confirm rather than created when
                    // the dialog opens.
                    gotoProductList(ctx, activeTab, AppUtils.createBillNumber("o"))
                }
                dialog.show(ctx)
            } else {
                val dialog = SettingsDialogFragment.newInstance(
                    message,
                    ctx.getString(R.string.action_continue),
                    ctx.getString(R.string.action_ignore),
                )
                dialog.setCallback(object : SettingsDialogFragment.Callback {
                    override fun onLeftButton() {
                        if (fragment is ScreenTrackingFragment) {
                            fragment.finish()
                        }
                    }

                    override fun onRightButton() {
                        // HST users skip the typeId check and always go to the product list.
                        if (typeId == "20" && !AppConfigStore.isUserHST) {
                            // Type "20" outside HST opens the support screen instead
                            ctx.commitFragment(SupportHomeFragment.newInstance(2))
                        } else {
                            gotoProductList(ctx, activeTab, AppUtils.createBillNumber("o"))
                        }
                    }
                })
                dialog.show(ctx)
            }
        }
    }

    /**
     * Show a popup asking the user to register a product (HST flow specific).
     * On "continue" the current fragment is finished if it is a [MoviePlayerFragment]
     * and the HST registration screen is opened.
     *
     * @param ctx       BaseActivity context
     * @param message   Dialog message text
     * @param productId Target product ID for HST registration
     */
    fun showPopupRegisterProductHST(
        ctx: BaseActivity,
        message: String,
        productId: String
    ) {
        if (UserProfileCache.isKid()) {
            ctx.showMessage(message)
        } else {
            val dialog = SettingsDialogFragment.newInstance(
                message,
                ctx.getString(R.string.action_continue),
                ctx.getString(R.string.action_ignore),
            )
            dialog.setCallback(object : SettingsDialogFragment.Callback {
                // Ignore leaves the current screen as it is.
                override fun onLeftButton() {
                }

                override fun onRightButton() {
                    // The fragment is read when confirm is pressed, not when the dialog opened.
                    // Only a movie player is finished before registration starts.
                    val frag = ctx.currentFragment
                    if (frag is MoviePlayerFragment) {
                        frag.finish()
                    }
                    val intent = Intent(ctx, RegisterProductHSTFlowV2Activity::class.java)
                    intent.putExtra("product_id", productId)
                    intent.putExtra("get_url", true)
                    val billNumber = AppUtils.createBillNumber("o")
                    intent.putExtra("bill_number", billNumber)
                    ctx.startActivityForResult(intent, 1316)
                }
            })
            dialog.show(ctx)
        }
    }
}
