/*
 * Shows a login QR code that the presenter generates from stored user credentials, counts down its
 * lifetime and offers a refresh button once it expires. onCreate builds the presenter and reads
 * username, password and mobile. onCreateView inflates once and requests the description text, and
 * onViewCreated requests the first code. A successful response supplies a Base64 image and a
 * timeout in seconds. A Timer decrements the timeout every second off the main thread and posts
 * text updates to the UI thread. The binding outlives view destruction, so onDestroyView stops the
 * timer and clears the shown state instead.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import java.util.Timer
import java.util.TimerTask
import pio.enf.navigatiON.R
import vn.brivinia.mytvb2c.common.App
import com.google.gson.JsonObject

class QrLoginFragment : BaseMvpFragment<QrLoginView>(), QRCodeLoginView {

    private var _binding: QrLoginBinding? = null
    private var timeoutSeconds = 0
    private var countdownTimer: Timer? = null
    private var username = ""
    private var password = ""
    private var mobile = ""

    val binding: QrLoginBinding get() = _binding!!

    private fun showTimeoutView() {
        binding.countdownText.setTextColor(Color.parseColor("#00df2a"))
        binding.countdownText.text = getString(R.string.text_qr_timeout)
        binding.refreshLayout.visibility = View.VISIBLE
        binding.refreshButton.visibility = View.VISIBLE
        binding.refreshButton.text = getString(R.string.action_re_create_qr)
        binding.refreshButton.requestFocus()
    }

    private fun onRefreshClick(view: View) {
        presenter.genQRCodeLogin(username, password, mobile)
    }

    /**
     * Does nothing when no timer is running; clearing the field lets startCountdown and
     * onDestroyView call it repeatedly.
     */
    fun cancelTimer() {
        countdownTimer?.let {
            it.cancel()
            countdownTimer = null
        }
    }

    fun decodeQrImage(qrImage: String): Bitmap {
        val imageBytes = Base64.decode(qrImage, Base64.DEFAULT)
        return BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val database = App.appDatabase
        QRCodeLoginPresenter(this, AccountRepositoryImpl(RecommendRepositoryImpl(database)),
            compositeDisposable
        )
        // Without stored user info the three fields stay empty strings, and those empty values are
        // still sent to the presenter.
        val userInfo = SurveyPreferences.getUserInfo() ?: return
        username = userInfo["username"] ?: ""
        password = userInfo["password"] ?: ""
        mobile = userInfo["mobile"] ?: ""
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (_binding == null) {
            _binding = QrLoginBinding.inflate(inflater, container, false)
            setupView()
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        cancelTimer()
        binding.refreshLayout.visibility = View.GONE
        binding.qrImage.setImageBitmap(null)
        binding.countdownText.text = ""
    }

    override fun onQRCodeLogin(code: Int, message: String, data: JsonObject?) {
        if (JsonUtils.isResponseCodeSuccess(code) && data != null) {
            // The response must contain "timeout" as a number and "qr_data" as a Base64 image.
            // Refreshes arrive here too, so the refresh controls are hidden again.
            timeoutSeconds = data.get("timeout").asInt
            binding.refreshButton.visibility = View.GONE
            binding.refreshLayout.visibility = View.GONE
            binding.qrImage.visibility = View.VISIBLE
            binding.qrImage.setImageBitmap(decodeQrImage(data.get("qr_data").asString))
            startCountdown()
        } else {
            DialogUtils.showMessage(this, message)
        }
    }

    override fun onQRCodeLoginDesc(code: Int, message: String, desc: String?) {
        if (JsonUtils.isResponseCodeSuccess(code) && desc != null) {
            binding.descText.text = JsonUtils.toHtml(desc)
        } else {
            DialogUtils.showMessage(this, message)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.refreshButton.visibility = View.GONE
        presenter.genQRCodeLogin(username, password, mobile)
    }

    fun postTimeoutView() {
        activity().runOnUiThread { showTimeoutView() }
    }

    fun setupView() {
        binding.refreshButton.setOnClickListener { onRefreshClick(it) }
        presenter.getQRCodeLoginDesc()
    }

    private fun updateCountdownText() {
        binding.countdownText.text = JsonUtils.toHtml(String.format(getString(R.string.text_count_down_qr_code), timeoutSeconds.toString()))
    }

    fun startCountdown() {
        // Cancelling first keeps a refresh from leaving an older timer ticking alongside the new
        // one.
        cancelTimer()
        countdownTimer = Timer()
        countdownTimer!!.schedule(
            object : TimerTask() {
                override fun run() {
                    // The first tick runs at once, so with a timeout of 60 the text shows 59
                    // immediately and the expired view appears about 59 seconds later, when the
                    // count reaches 0.
                    timeoutSeconds--
                    activity!!.runOnUiThread { updateCountdownText() }
                    if (timeoutSeconds <= 0) {
                        cancelTimer()
                        postTimeoutView()
                    }
                }
            },
            0,
            1000L
        )
    }
}
