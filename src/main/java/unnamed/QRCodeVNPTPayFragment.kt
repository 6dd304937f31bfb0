/*
 * Shows a QR payment screen with a countdown. The caller first stores seconds, base64 logo data
 * and a background source through setData. onCreateView inflates the layout once and wires the
 * buttons. onViewCreated then draws the images and starts a java.util.Timer. Each timer tick
 * launches a coroutine on the Main dispatcher that decrements remainingSeconds, rewrites the
 * title, and at zero finishes the activity with RESULT_OK. onDestroyView clears the fields and
 * cancels the timer, and updateData restarts everything with new values on a view that is already
 * shown.
 */
package unnamed

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.load.engine.DiskCacheStrategy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import pio.enf.navigatiON.R
import vn.brivinia.mytvb2c.views.support.hst.RegisterProductDigiLifeFlowActivity
import java.util.Timer
import java.util.TimerTask
import kotlin.coroutines.CoroutineContext
import androidx.core.content.ContextCompat

class QRCodeVNPTPayFragment : ScreenTrackingFragment(), CoroutineScope {

    /**
     * Kept across view recreation: onCreateView inflates only when this is null, and onDestroyView
     * never clears it, so a recreated view reuses the old binding.
     */
    private var binding: FragmentQrcodeVnptpayDigilifeBinding? = null
    var remainingSeconds = 0

    private var timer: Timer? = null

    /**
     * Main dispatcher, so coroutines launched here can touch views even though the timer runs on
     * its own thread.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main

    private fun onBackClicked(view: View) {
        activity().onBackPressed()
    }

    private fun onDoneClicked(view: View) {
        activity().setResult(Activity.RESULT_OK)
        activity().finish()
    }

    /**
     * Works only when hosted by RegisterProductDigiLifeFlowActivity; the cast throws for any other
     * host.
     */
    private fun onConfirmClicked(view: View) {
        (activity() as RegisterProductDigiLifeFlowActivity).confirmPayment(true)
    }

    /**
     * Cancelling and nulling lets startTimer and the countdown call this repeatedly without
     * stacking timers.
     */
    private fun stopTimer() {
        timer?.cancel()
        timer = null
    }

    /**
     * Flag 0 is Base64.DEFAULT. Decoding throws on malformed base64, and BitmapFactory returns
     * null when the bytes are not an image.
     */
    private fun decodeBase64Bitmap(base64Encoded: String): Bitmap? {
        val decodedBytes = Base64.decode(base64Encoded, 0)
        return BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.size)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates and wires listeners only on first creation; later calls return the existing
        // root.
        if (binding == null) {
            binding = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_qrcode_vnptpay_digilife,
                container,
                false
            )
            setupView()
        }
        return binding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the fields here means a later view shows no logo, and startTimer returns early
        // unless setData runs again first.
        reset()
        stopTimer()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // imgUrl holds base64 image data, which is decoded to a bitmap; an empty value leaves the
        // layout's logo unchanged.
        if (imgUrl.isNotEmpty()) binding().logo.setImageBitmap(decodeBase64Bitmap(imgUrl))
        // bgUrl is handed to Glide as it is, unlike imgUrl, which is decoded.
        GlideApp.with(this).load(bgUrl)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .into(binding().icon)
        // Counts only if setData supplied a positive remainingSeconds.
        startTimer()
        this.binding().container.visibility = View.GONE
        binding().buttonSecondary.requestFocus()
    }

    /**
     * Throws if called before onCreateView has inflated the binding.
     */
    private fun binding() = binding!!

    var imgUrl = ""
    var bgUrl = ""
    fun reset() {
        remainingSeconds = 0
        imgUrl = ""
        bgUrl = ""
    }

    /**
     * Must run before onViewCreated, which reads these fields to draw the logo and start the
     * timer.
     */
    fun setData(remainingSeconds: Int, imgRes: String, bgRes: String, requestId: String) {
        this.remainingSeconds = remainingSeconds
        this.imgUrl = imgRes
        this.bgUrl = bgRes
    }

    fun setupView() {
        binding().buttonPrimary.setOnClickListener(this::onBackClicked)
        binding().buttonSecondary.setOnClickListener(this::onDoneClicked)
        binding().buttonTertiary.background =
            ContextCompat.getDrawable(activity(), R.drawable.background_button_no_opacity)
        binding().buttonTertiary.setOnClickListener(this::onConfirmClicked)
    }

    private fun startCountdown() {
        // The timer thread calls this, so launching on Main moves the decrement and the view
        // update onto the UI thread. For example, starting at 3, the ticks show 2, 1 and 0, and
        // the third tick finishes the activity.
        GlobalScope.launch(coroutineContext) {
            remainingSeconds--
            binding().title.text = toHtml(
                String.format(
                    getString(R.string.text_count_down_qr_code), remainingSeconds.toString()
                )
            )
            // Exact equality means only the tick that reaches zero finishes with RESULT_OK.
            if (remainingSeconds == 0) {
                stopTimer()
                activity().setResult(Activity.RESULT_OK)
                activity().finish()
            }
        }
    }

    /**
     * Refreshes a screen that is already shown. It always decodes the new logo and restarts the
     * countdown from the new value, but it does not reload the background.
     */
    fun updateData(remainingSeconds: Int, imgRes: String, bgRes: String, requestId: String) {
        this.remainingSeconds = remainingSeconds
        this.imgUrl = imgRes
        this.bgUrl = bgRes
        this.binding().container.visibility = View.GONE
        binding().logo.setImageBitmap(decodeBase64Bitmap(imgRes))
        startTimer()
        binding().buttonSecondary.requestFocus()
    }

    private fun startTimer() {
        // Cancels any running timer first, so a restart does not leave two timers ticking.
        stopTimer()
        // Zero or negative seconds, for example after reset, leave no timer running.
        if (remainingSeconds <= 0) return
        timer = Timer()
        // ticks once a second, starting right away
        timer!!.schedule(object : TimerTask() {
            override fun run() {
                startCountdown()
            }
        }, 0, 1000)
    }

}
