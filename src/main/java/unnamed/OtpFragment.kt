package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import vn.brivinia.mytvb2c.views.login.LoginActivity

/**
 * The login's OTP step (LoginActivity commits it when check-login answers type_process 3): shows
 * the server's OTP message, fills the code slots from the number pad and hands the code to
 * LoginActivity.saveOTP; Resend asks LoginActivity for a new code.
 */
class OtpFragment : ScreenTrackingFragment() {
	private var _binding: FragmentLoginOtpBinding? = null
	private val binding get() = _binding!!

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		// The binding is kept across onCreateView calls, so the typed code survives going back to
		// this step.
		if (_binding == null) {
			_binding = FragmentLoginOtpBinding.inflate(inflater, container, false)
			setupView()
		}
		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		mHandler.post {
			binding.keyboardView.requestFocus()
		}
	}

	fun setupView() {
		binding.textMessage.text = getStringInArguments("message_otp")
		binding.keyboardView.setOnCharacterUpdate { binding.otpView.append(it) }
		binding.keyboardView.setOnDeleteCharacterListener { binding.otpView.deleteLast() }
		binding.buttonContinue.setOnClickListener {
			(activity() as? LoginActivity)?.saveOTP(binding.otpView.value)
		}
		binding.buttonResend.setOnClickListener {
			reset()
			(activity() as? LoginActivity)?.resendOTP()
		}
	}

	/**
	 * Clears what was typed, before a new code is requested.
	 */
	fun reset() {
		_binding?.otpView?.reset()
	}

	companion object {
		fun newInstance(messageOtp: String): OtpFragment {
			return OtpFragment().apply {
				arguments = bundleOf("message_otp" to messageOtp)
			}
		}
	}
}
