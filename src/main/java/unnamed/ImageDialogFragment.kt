/*
 * Shows a cancelable dialog that loads an image from a URL held in its arguments, sizes that image
 * to two thirds of the display, and routes its two buttons to callbacks set by the caller. A
 * caller builds it with newInstance, registers callbacks, then calls show with a BaseActivity.
 * onCreateView inflates the binding and sizes the image, and after that onViewCreated loads the
 * image, wires the clicks and moves focus to the continue button.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.bumptech.glide.Glide
import vn.brivinia.mytvb2c.base.BaseActivity

class ImageDialogFragment : FullScreenDialogFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = ImageDialogBinding.inflate(inflater, container, false)
        // setupView reads binding, so it has to run after the inflate on the line above.
        setupView()
        isCancelable = true
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val resourceUrl = getStringInArguments("resource")
        // The "resource" key matches the one newInstance writes; an empty value skips loading and
        // leaves the image view's default content.
        if (resourceUrl.isNotEmpty()) {
            Glide.with(this).load(resourceUrl).into(binding.imvIcon)
        }
        binding.tvCancel.setOnClickListener {
            onCancelClicked(it)
        }
        binding.btnRecharge.setOnClickListener {
            onContinueClicked(it)
        }
        // Posting queues the focus request on the button's message queue, so it runs after the
        // current view setup instead of during it.
        binding.btnRecharge.post {
            focusContinueButton()
        }
    }

    /**
     * The callbacks are plain fields, not arguments, and stay null unless a setter is called, in
     * which case the click only dismisses.
     */
    private var continueCallback: (() -> Unit)? = null
    private var cancelCallback: (() -> Unit)? = null
    private fun onCancelClicked(view: View) {
        // The dialog is dismissed before the callback runs.
        dismiss()
        cancelCallback?.invoke()
    }

    private fun onContinueClicked(view: View) {
        dismiss()
        continueCallback?.invoke()
    }

    private fun focusContinueButton() {
        binding.btnRecharge.requestFocus()
    }

    fun setCancelCallback(func: () -> Unit) {
        cancelCallback = func
    }

    fun setContinueCallback(func: () -> Unit) {
        continueCallback = func
    }

    fun setupView(){
        // The image takes two thirds of the screen in each direction
        val displayDimension = DisplayUtils.getDisplayMetrics(activity())
        // Integer math; on a 1920x1080 display this gives 3840 / 3 = 1280 wide and 2160 / 3 = 720
        // high.
        val width = displayDimension.widthPixels * 2 / 3
        val height = displayDimension.heightPixels * 2 / 3
        val increaseWidth = width
        val increaseHeight = height
        val imageLayoutParam = binding.imvIcon.layoutParams as RelativeLayout.LayoutParams
        imageLayoutParam.width = increaseWidth
        imageLayoutParam.height = increaseHeight
        binding.imvIcon.setLayoutParams(imageLayoutParam)
    }

    fun show(ctx: Context) {
        // Any context that is not a BaseActivity returns without showing anything.
        if (ctx !is BaseActivity) {
            return
        } else {
            val ctx = ctx as? BaseActivity
            show(ctx!!.supportFragmentManager, ImageDialogFragment::class.java.simpleName)
        }
    }

    /**
     * Assigned in onCreateView; reading it before then throws.
     */
    private lateinit var binding: ImageDialogBinding

    companion object FACTORY {
        fun newInstance(resource: String): ImageDialogFragment {
            val fragment = ImageDialogFragment()
            val args = Bundle()
            args.putString("resource", resource)
            fragment.arguments = args
            return fragment
        }
    }

}
