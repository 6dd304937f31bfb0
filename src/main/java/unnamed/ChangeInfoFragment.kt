/*
 * Fragment that shows the member's current mobile number and a button that starts
 * FimPlusChangeInfoFlowActivity. When that flow returns RESULT_OK, the number is read again and
 * redrawn. The inflated view is cached in rootView, so setupView and its listener binding run only
 * on the first onCreateView.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import pio.enf.navigatiON.R
import vn.privavel.b2c.androidtv.common.widget.CustomTextView
import vn.brivinia.mytvb2c.views.support.extra_product.fimplus.activity.FimPlusChangeInfoFlowActivity

class ChangeInfoFragment : BaseFragment() {
    var rootView: View? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        if (rootView == null) {
            // Inflated once; later onCreateView calls return the same view, keeping its listener
            // and text.
            rootView = inflater.inflate(R.layout.fragment_fimplus_change_info, container, false)
            setupView()
        }
        return rootView!!
    }


    override fun enableLogBehaviour(): Boolean {
        return false
    }

    fun setupView() {
        rootView!!.findViewById<CustomTextView>(R.id.button_change_info)
            .setOnClickListener(this::onChangeInfoClick)

        showCurrentPhone()
    }

    private fun onChangeInfoClick(view: View) {
        val intent = Intent(activity(), FimPlusChangeInfoFlowActivity::class.java)
        startActivityForResult(intent, 1)
    }

    fun showCurrentPhone() {
        // The response is force-unwrapped, so this throws if AppConfigStore.response is still
        // null; a null or empty mobile shows the unknown title instead.
        val mobile = AppConfigStore.response!!.mobile;
        val currentPhoneTv = rootView!!.findViewById<CustomTextView>(R.id.current_phone_value);
        currentPhoneTv.text = if (mobile.isNullOrEmpty()) {
            getString(R.string.title_unknown)
        } else {
            mobile
        };
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 1 matches the one passed in onChangeInfoClick, so only that flow's success
        // triggers a refresh.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            showCurrentPhone()
        }
    }
}
