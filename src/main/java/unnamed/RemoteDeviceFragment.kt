/*
 * Handles pairing a phone remote with this screen. connect shows a loader and starts the
 * CONNECT_REMOTE socket action, while showGenerateCode, pairedWithPhone, disconnectRemote and
 * showError apply the outcomes to the dialogs and layout. connectMode decides whether a code is
 * shown as a QR dialog or a security-code dialog. After each outcome, remoteStatus is reset to
 * NONE and binding.view is reassigned so data-bound views refresh. onDestroyView removes the
 * loader and both dialogs, and user actions are logged through pushLogBehaviour.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import java.text.SimpleDateFormat
import java.util.Date

import pio.enf.navigatiON.R
import vn.brivinia.mytvb2c.socket.enum_clz.SocketRequestAction

class RemoteDeviceFragment : BaseFragment() {
    lateinit var binding:FragmentRemoteDeviceBinding
    private var connectDialog : BaseDialog? = null
    private var errorDialog : MessageDialog2? = null
    /**
     * 1 selects the QR-code dialog and 2 the security-code dialog; any other value makes
     * showGenerateCode open no dialog.
     */
    private var connectMode = 1

    /**
     * Every method that writes this field sets it to NONE. It is exposed read-only through
     * mRemoteStatus.
     */
    private var remoteStatus = PairingManager.NONE
    val mRemoteStatus: PairingManager
        get() = remoteStatus

    override val screenName: String
        get() = ScreenType.REMOTE_CONNECT_DEVICE.value

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_remote_device, container, false)
        // When the config is expired, the content area is hidden, but the root view is still
        // returned.
        if (AppConfig.isExpired) { binding.contentLayout.visibility = View.GONE }
        else { binding.contentLayout.visibility = View.VISIBLE }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        activity().dismissLoadingView()
        closeDialogConnect()
        errorDialog?.dismiss()
        errorDialog = null
    }

    override fun onResume() {
        super.onResume()
        // Reassigning binding.view makes data-bound views re-read this fragment's state each time
        // it resumes.
        remoteStatus = PairingManager.NONE
        binding.view = this
    }

    fun connect(type: Int) {
        connectMode = type
        // Type 1 is logged as a QR-code connect, and any other type as OTP.
        pushLogBehaviour(if (type == 1) "remote_connect_qrcode" else "remote_connect_otp")
        activity().showLoadingView()
        activity().startSocketWithActionV2(SocketRequestAction.CONNECT_REMOTE)
    }

    fun disconnect() {
        // The mode returns to QR so the next code defaults to that dialog.
        connectMode = 1
        pushLogBehaviour("remote_disconnect")
        activity().startSocketWithActionV2(SocketRequestAction.DISCONNECT_REMOTE)
        // The date is stored as day/month/year text, for example 05/03/2024, built from
        // AppConfig.getCurrentTime().
        AppStorage.saveLastDateUseRemote("dd/MM/yyyy".toDateTimeFormat().format(Date(AppConfig.getCurrentTime())))
    }

    fun pairedWithPhone() {
        closeDialogConnect()
        remoteStatus = PairingManager.NONE
        // A successful pairing enables automatic remote reconnect and records the day of use.
        AppStorage.saveAutoRemoteConnect(true)
        AppStorage.saveLastDateUseRemote("dd/MM/yyyy".toDateTimeFormat().format(Date(AppConfig.getCurrentTime())))
        binding.view = this
    }

    fun disconnectRemote() {
        closeDialogConnect()
        remoteStatus = PairingManager.NONE
        binding.view = this
    }

    fun showGenerateCode(code: String) {
        activity().dismissLoadingView()
        // While a dialog is open, newly generated codes are ignored until it is closed or
        // cancelled.
        if (connectDialog != null) return
        if (connectMode == 1) {
            connectDialog = RemoteConnectByQRCodeDialog.newInstance(code)
            // Cancelling from the dialog only clears the reference, so the next code can open a
            // fresh dialog.
            connectDialog?.let { dialog ->
                (dialog as RemoteConnectByQRCodeDialog).listener = object : RemoteConnectByQRCodeDialog.CancelConnectListener {
                    override fun cancelConnect() {
                        connectDialog = null
                    }
                }
            }
        }
        else if (connectMode == 2) {
            connectDialog = RemoteConnectBySecurityCodeDialog.newInstance(code)
            connectDialog?.let { dialog ->
                (dialog as RemoteConnectBySecurityCodeDialog).listener = object : RemoteConnectBySecurityCodeDialog.CancelListener {
                    override fun cancelConnect() {
                        connectDialog = null
                    }
                }
            }
        }
        // The tag is the dialog's simple class name; if no mode matched, connectDialog is null and
        // nothing is shown.
        connectDialog?.show(activity().supportFragmentManager, connectDialog?.javaClass?.simpleName)
    }

    fun closeDialogConnect() {
        connectDialog?.dismiss()
        connectDialog = null
    }

    fun showError(message: String) {
        activity().dismissLoadingView()
        reload()

        // A visible error dialog is dismissed before a new one is created, so only one error shows
        // at a time.
        if (errorDialog?.dialog?.isShowing == true) {
            errorDialog?.dismiss()
            errorDialog = null
        }
        errorDialog = MessageDialog2.newInstance(message).apply {
            callback = object : MessageDialog.Callback {
                override fun onCallback() {
                    // Clearing the reference when the user acknowledges lets onDestroyView skip an
                    // already-closed dialog.
                    errorDialog = null
                }
            }
        }

        errorDialog?.show(activity())
    }

    private fun reload() {
        remoteStatus = PairingManager.NONE
        binding.view = this
    }

    fun pushLogBehaviour(action: String) {
        // Arguments are positional, with the action string in ninth place; the screen fields come
        // from BaseFragment.
        val data = LogBehaviourHelper.BehaviourData(
            screenName,
            "",
            totalTimeOnScreen,
            SimpleDateFormat("yyyyMMdd HH:mm:ss").format(Date(timeViewCreated)),
            screenTypeId,
            screenCateId,
            screenRefer,
            screenTitle,
            action,
            0,
            0,
            null,
            "",
            0
        )
        LogBehaviourHelper.checkAndSend(data)
    }

}
