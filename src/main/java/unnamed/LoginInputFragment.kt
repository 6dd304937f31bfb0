/*
 * Lets the user type a login identifier on an on-screen numpad, prefilled from device info or from
 * a stored user entry, and hands the text to the hosting LoginActivity's checkLogin on click. The
 * binding is kept across view recreation, so prefill and listeners are applied only on first
 * creation.
 */
package unnamed

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import vn.brivinia.mytvb2c.views.login.LoginActivity

class LoginInputFragment : ScreenTrackingFragment() {
    private var _binding: LoginInputBinding? = null
    /**
     * Throws if read while _binding is null, so it is valid only from onCreateView onward.
     */
    val binding: LoginInputBinding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The binding is kept between view recreations, so the view is set up only once
        if (_binding == null) {
            _binding = LoginInputBinding.inflate(inflater, container, false)
            setupView()
        }
        return binding.root
    }

    fun setupView() {
        if (DeviceUtils.isVNPTAndroidTV()) {
            val username = DeviceUtils.getInfo("vnpt_mytv_username")
            binding.inputField.setText(username)
        } else {
            // The cast requires a LoginActivity host; a null user list becomes an empty array, so
            // no prefill happens.
            val listUsers = (activity() as LoginActivity).lastUsersInfoLogin ?: JsonArray()
            if (listUsers.size() > 0) {
                // Only the last entry of the array is used.
                val lastUserInfo = listUsers[listUsers.size() - 1].asJsonObject
                val number = lastUserInfo.getString("mobile")
                // The mobile number wins, and the username is used only when the mobile value is
                // empty.
                if (number.isNotEmpty()) {
                    binding.inputField.setText(number)
                } else {
                    val username = lastUserInfo.getString("username")
                    if (!TextUtils.isEmpty(username)) {
                        binding.inputField.setText(username)
                    }
                }
            }
        }
        binding.numpadLayout.setOnCharacterUpdate { txt ->
            binding.inputField.appendCharacter(txt)
        }
        binding.numpadLayout.setOnDeleteCharacterListener {
            binding.inputField.deleteLastCharacter()
        }
        binding.tvLogin.setOnClickListener { onLoginClicked(it) }

    }

    private fun onLoginClicked(view: View) {
        // The safe cast makes a click with a non-LoginActivity host do nothing.
        val phoneNumber = binding.inputField.text.toString()
        (activity() as? LoginActivity)?.checkLogin(phoneNumber)
    }
}
