/*
 * Shows a package's name and its details, passed through toHtml, read from the arguments that
 * newInstance sets, with Register focused first. Register closes the dialog and reports RESULT_OK
 * with no data to the target fragment; Close only dismisses.
 */
package unnamed

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import pio.enf.navigatiON.R

/**
 * A package's name and information before it is bought (ProductListFragment2): Register answers
 * the target fragment's request with RESULT_OK, Close only closes.
 */
class ProductInfoDialog : FullScreenDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.dialog_product_info, container, false)
        // A missing argument shows as empty text, through the "" default.
        root.findViewById<TextView>(R.id.title_product).text = getStringInArguments("product_name", "")
        root.findViewById<TextView>(R.id.text_product_info).text = toHtml(getStringInArguments("product_info", ""))
        root.findViewById<View>(R.id.button_close).setOnClickListener { dismiss() }
        val register = root.findViewById<View>(R.id.button_register)
        register.setOnClickListener {
            dismiss()
            // No intent is sent, so the target gets only the request code and result; with no
            // target fragment nothing is reported.
            targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, null)
        }
        // Focus starts on Register, so it is the first button a key press acts on.
        register.requestFocus()
        return root
    }

    companion object {
        /**
         * These keys must match the ones read in onCreateView.
         */
        fun newInstance(productName: String, productInfo: String): ProductInfoDialog = ProductInfoDialog().apply {
            arguments = Bundle().apply {
                putString("product_name", productName)
                putString("product_info", productInfo)
            }
        }
    }
}
