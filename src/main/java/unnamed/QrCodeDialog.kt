/*
 * Shows a dialog that cannot be cancelled. It holds a Base64-decoded QR image, a background logo
 * that Glide loads without disk caching, a caption led by an arrow icon, and a countdown that
 * updates once a second. new passes the values as arguments, and onViewCreated reads them;
 * updateInfo later replaces them in place. When the countdown reaches zero, the dialog finishes
 * its host activity with RESULT_OK. The buttons either dismiss the dialog or ask the host
 * activity, cast to RegisterProductHSTFlowV2Activity, to refresh or check the QR code.
 */
package unnamed

import android.app.Activity.RESULT_OK
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned.SPAN_INCLUSIVE_EXCLUSIVE
import android.text.style.DynamicDrawableSpan.ALIGN_BASELINE
import android.text.style.ImageSpan
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.bumptech.glide.load.engine.DiskCacheStrategy
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.util.Timer
import java.util.TimerTask
import pio.enf.navigatiON.R
import vn.brivinia.mytvb2c.views.support.hstv2.RegisterProductHSTFlowV2Activity

class QrCodeDialog : AppDialogFragment(), CoroutineScope {
    lateinit var binding: DialogQrcodeVnptpayVnpayBinding2
    /**
     * Non-null only while a countdown is scheduled; cancelCountdown clears it.
     */
    private var timer: Timer? = null
    /**
     * Seconds left; onViewCreated and updateInfo write it, and the timer thread decrements it.
     */
    private var timeout = 0
    /**
     * Set through setOnDestroyViewCallBack and run after super.onDestroyView.
     */
    private var destroyViewCallback: (() -> Unit)? = null
    /**
     * Main dispatcher, so the UI work that tick launches runs on the main thread.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogQrcodeVnptpayVnpayBinding2.inflate(inflater, container, false)
        // Back presses and outside touches cannot close the dialog; onCancelClick dismisses it.
        isCancelable = false
        setupView()
        return binding.root
    }

    override fun onDestroyView() {
        // Stops the timer before the view goes, so it schedules no further ticks.
        cancelCountdown()
        super.onDestroyView()
        destroyViewCallback?.invoke()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        timeout = getIntInArguments("timeout")
        val note = getStringInArguments("note")
        val imgRes = getStringInArguments("img_res")
        val bgRes = getStringInArguments("bg_res")
        // With an empty image the countdown does not start, whatever timeout holds.
        if (imgRes.isNotEmpty()) {
            binding.iconImage.setImageBitmap(decodeBitmap(imgRes))
            GlideApp.with(this).load(bgRes).diskCacheStrategy(DiskCacheStrategy.NONE).into(binding.logoImage)
            startCountdown()
        }
        // The two leading spaces let the arrow span replace character 0 and leave a space before
        // the note.
        val ssSubText = SpannableString("  $note")
        val imgBackSpan = ContextCompat.getDrawable(requireContext(), R.drawable.yellow_arrow)
        imgBackSpan?.let {
            it.setBounds(
                0,
                0,
                resources.getDimension(R.dimen._8sdp).toInt(),
                resources.getDimension(R.dimen._6sdp).toInt()
            )
            ssSubText.setSpan(ImageSpan(it, ALIGN_BASELINE), 0, 1, SPAN_INCLUSIVE_EXCLUSIVE)
            binding.captionText.text = ssSubText
        }
        // Gives the status button initial focus for key navigation.
        binding.secondaryText.requestFocus()
    }

    private fun onRefreshClick(view: View) {
        (activity() as RegisterProductHSTFlowV2Activity).getQRCode(true)
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun onStatusClick(view: View) {
        (activity() as RegisterProductHSTFlowV2Activity).checkStatusQRCode()
    }

    fun setOnDestroyViewCallBack(callback: () -> Unit) {
        destroyViewCallback = callback
    }

    private fun cancelCountdown() {
        // Does nothing when no timer is set, so repeated calls are a no-op.
        timer?.apply {
            cancel()
            timer = null
        }
    }

    /**
     * The first tick fires at once, then every 1000 ms. tick posts its UI work to the main thread,
     * and the decrement runs immediately on the timer thread. The posted block therefore uses the
     * value of timeout read on the timer thread before the decrement.
     */
    private fun startCountdown() {
        cancelCountdown()
        // A zero or negative timeout starts no timer, so the countdown never finishes the host.
        if (timeout <= 0) return
        timer = Timer()
        timer!!.schedule(object : TimerTask() {
            override fun run() {
                tick()
                timeout -= 1
            }
        }, 0, 1000)
    }

    private fun tick() {
        // Captured before launch so the posted block shows this tick's value and not the later
        // decrement.
        val remaining = timeout
        GlobalScope.launch(coroutineContext) {
            binding.tertiaryText.text = getString(R.string.text_count_down_qr_code)
                .format(remaining.toString()).toHtml()
            // With timeout 3, the text shows 3, 2, 1 and 0 at 0, 1, 2 and 3 seconds; the block for
            // 0 cancels the timer and finishes the activity with RESULT_OK.
            if (remaining == 0) {
                cancelCountdown()
                activity().apply {
                    setResult(RESULT_OK)
                    finish()
                }
            }
        }
    }

    private fun setupView() {
        binding.primaryText.setOnClickListener(this::onCancelClick)
        binding.secondaryText.setOnClickListener(this::onStatusClick)
        // The refresh button gets a drawable background here in place of its layout background.
        binding.actionButton.background = ContextCompat.getDrawable(activity(),
            R.drawable.background_button_no_opacity)
        binding.actionButton.setOnClickListener(this::onRefreshClick)
    }

    private fun decodeBitmap(encodedString: String): Bitmap {
        // Flag 0 is Base64.DEFAULT.
        val imageBytes = Base64.decode(encodedString, 0)
        return BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
    }

    companion object {
        /**
         * The values go into arguments, which Android restores when it re-creates the fragment;
         * onViewCreated reads them from there.
         */
        fun new(
            timeout: Int,
            imgRes: String,
            bgRes: String,
            note: String
        ): QrCodeDialog {
            return QrCodeDialog().apply {
                arguments = bundleOf(
                    "timeout" to timeout,
                    "img_res" to imgRes,
                    "bg_res" to bgRes,
                    "note" to note
                )
            }
        }
    }

    /**
     * Needs an existing view, since it writes to binding. The countdown is always cancelled, but
     * it restarts with the new timeout only when imgRes is non-empty.
     */
    fun updateInfo(timeout: Int, imgRes: String, bgRes: String, note: String) {
        cancelCountdown()
        this.timeout = timeout
        if (imgRes.isNotEmpty()) {
            binding.iconImage.setImageBitmap(decodeBitmap(imgRes))
            GlideApp.with(this).load(bgRes).diskCacheStrategy(DiskCacheStrategy.NONE).into(binding.logoImage)
            startCountdown()
        }
        val ssSubText = SpannableString("  $note")
        val imgBackSpan = ContextCompat.getDrawable(requireContext(), R.drawable.yellow_arrow)
        imgBackSpan?.let {
            it.setBounds(
                0,
                0,
                resources.getDimension(R.dimen._8sdp).toInt(),
                resources.getDimension(R.dimen._6sdp).toInt()
            )
            ssSubText.setSpan(ImageSpan(it, ALIGN_BASELINE), 0, 1, SPAN_INCLUSIVE_EXCLUSIVE)
            binding.captionText.text = ssSubText
        }
    }
}
