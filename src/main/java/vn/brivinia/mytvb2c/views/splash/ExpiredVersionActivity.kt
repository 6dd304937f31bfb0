/*
 * Shows an update prompt whose mode comes from the "is_force" extra: a value of 1 means a required
 * update, and any other value means an optional warning that includes the "end_date" extra. The
 * texts are filled once from the intent and the saved user info, and are rendered as HTML. The
 * single button does one of two things. In optional mode it returns RESULT_OK and closes.
 * Otherwise it sends the user to the app's Play Store listing.
 */
package vn.brivinia.mytvb2c.views.splash

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import pio.enf.navigatiON.R
import unnamed.BillNumberGenerator
import unnamed.ExpiredVersionBinding
import unnamed.SurveyPreferences
import unnamed.toHtml
import vn.brivinia.mytvb2c.base.BaseActivity
import vn.brivinia.mytvb2c.common.App
import androidx.databinding.DataBindingUtil

class ExpiredVersionActivity : BaseActivity() {
    var binding: ExpiredVersionBinding? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is inflated and wired only while binding is still null, so a repeated
        // onCreate on the same instance leaves the screen untouched.
        if (binding == null) {
            binding = DataBindingUtil.setContentView(this, R.layout.activity_expired_version)
            // A missing extra reads as 0, which means the optional mode. Values other than 0 and 1
            // take the warning layout but reach the store branch on click.
            val isForce = intent.getIntExtra("is_force", 0)
            val endDate = intent.getStringExtra("end_date")

            val userMap = SurveyPreferences.getUserInfo()
            // When no user info is saved, the account text keeps its layout default.
            userMap?.let {
                binding!!.textAccount.text = String.format(getString(R.string.text_force_update), it["username"], it["password"]).toHtml()
            }
            binding!!.textMessage.text = (if (isForce == 1) getString(R.string.text_require_force_update_1)
            else String.format(getString(R.string.text_warning_force_update_1), endDate)).toHtml()
            binding!!.textWarning.text = getString(R.string.text_warning_force_update_2).toHtml()
            if (isForce != 1) {
                binding!!.iconWarning.visibility = View.VISIBLE
                binding!!.buttonUpdate.text = getString(R.string.action_cancel)
                binding!!.textWarning.visibility = View.VISIBLE
            } else binding!!.buttonUpdate.text = getString(R.string.action_update)

            binding!!.buttonUpdate.setOnClickListener{
                if (isForce == 0) {
                    setResult(Activity.RESULT_OK)
                    finish()
                } else if (BillNumberGenerator.isGooglePlayAvailable() == 1) {
                    try {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${App.instance.packageName}")))
                        finish()
                    } catch (e: ActivityNotFoundException) {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=${App.instance.packageName}")))
                        finish()
                    }
                }
            }
        }
    }
}
