package unnamed

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import pio.enf.navigatiON.R
import vn.brivinia.mytvb2c.views.login.LoginActivity

/**
 * The login's password step (LoginActivity commits it when check-login does not ask for an OTP):
 * the password typed on the keyboard goes to LoginActivity.loginPassword, which stores it and
 * restarts the app to sign in with it.
 */
class LoginPasswordFragment : ScreenTrackingFragment() {
	private var _binding: FragmentLoginPasswordBinding? = null
	private val binding get() = _binding!!

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		if (_binding == null) {
			_binding = FragmentLoginPasswordBinding.inflate(inflater, container, false)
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
		binding.textAccount.text = getString(R.string.text_login_account, (activity() as? LoginActivity)?.account.orEmpty())
		binding.keyboardView.setOnCharacterUpdate { binding.inputPassword.appendCharacter(it) }
		binding.keyboardView.setOnDeleteCharacterListener { binding.inputPassword.deleteLastCharacter() }
		binding.buttonLogin.setOnClickListener {
			val password = binding.inputPassword.text.toString()
			// An empty password shows a message and never reaches the activity.
			if (!TextUtils.isEmpty(password)) {
				(activity() as? LoginActivity)?.loginPassword(password)
			} else {
				showMessage(R.string.mytv_password_input_empty)
			}
		}
	}
}
