/*
 * Login screen where an on-screen keyboard edits the input field. The login button passes the
 * typed code to the hosting LoginActivity, if that is the host. The binding is inflated and wired
 * only once, so a recreated view reuses it.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import vn.brivinia.mytvb2c.views.login.LoginActivity

class LoginFragment : ScreenTrackingFragment() {
	private var _binding: FragmentLoginBinding? = null
	private val binding get()= _binding!!
	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		if(_binding == null) {
			_binding = FragmentLoginBinding.inflate(inflater, container, false)
			setupView()
		}
		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// Posting defers the focus request until after this callback returns.
		mHandler.post {
			binding.loginButton.requestFocus()
		}
	}

	fun setupView() {
		binding.keyboardView.setOnCharacterUpdate { binding.inputField.appendCharacter(it) }
		binding.keyboardView.setOnDeleteCharacterListener { binding.inputField.deleteLastCharacter() }
		binding.loginButton.setOnClickListener {
			val loginCode = binding.inputField.text.toString()
			(activity() as? LoginActivity)?.login(loginCode)
		}
	}
}
