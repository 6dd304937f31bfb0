package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.google.gson.Gson
import pio.enf.navigatiON.R
import vn.brivinia.mytvb2c.common.App
import vn.brivinia.mytvb2c.model.EnvironmentModel

/**
 * Tính năng ẩn (HiddenFeatureActivity commits it once the password is right): the environment the
 * app runs against. The environments come from assets/environment.json; choosing one stores its
 * id (StorageUtils:Environment, which the splash and the diagnostics name) and its controller URL
 * (StorageUtils:CtlCustomUrl, read by EnvironmentHolder.getCtlUrl; empty = the built-in one), both
 * kept by deleteAllKeepConfigEnv, and restarts the app, whose splash then asks that controller.
 * "Custom" (id 100) takes the URL typed in the field below the list.
 */
class HiddenFeatureFragment : ScreenTrackingFragment() {
	private var _binding: FragmentHiddenFeatureBinding? = null
	private val binding get() = _binding!!

	companion object {
		const val ENVIRONMENT_CUSTOM = 100

		fun newInstance() = HiddenFeatureFragment()
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		if (_binding == null) {
			_binding = FragmentHiddenFeatureBinding.inflate(inflater, container, false)
			setupView(inflater)
		}
		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		mHandler.post {
			binding.listEnvironment.getChildAt(0)?.requestFocus()
		}
	}

	fun setupView(inflater: LayoutInflater) {
		val ctlUrl = EnvironmentHolder.getCtlUrl()
		binding.textCurrentCtl.text = getString(R.string.text_current_ctl, ctlUrl)
		binding.inputCtlUrl.setText(ctlUrl)
		val currentId = AppStorage.getEnvironmentId()
		val environments = Gson().fromJson<List<EnvironmentModel>>(
			DisplayUtils.loadJson(requireContext(), "environment.json"),
			object : TypeToken<List<EnvironmentModel>>() {}.type
		)
		for (environment in environments) {
			val row = LayoutEnvironmentBinding.inflate(inflater, binding.listEnvironment, false)
			val ctl = if (environment.id == ENVIRONMENT_CUSTOM) "" else " - " + environment.ctl.ifEmpty { getString(R.string.ctl_url) }
			row.buttonEnvironment.text = (if (environment.id == currentId) "✓ " else "") + environment.name + ctl
			row.buttonEnvironment.setOnClickListener { selectEnvironment(environment) }
			binding.listEnvironment.addView(row.root)
		}
	}

	private fun selectEnvironment(environment: EnvironmentModel) {
		val ctl = if (environment.id == ENVIRONMENT_CUSTOM) binding.inputCtlUrl.text.toString().trim() else environment.ctl
		if (environment.id == ENVIRONMENT_CUSTOM && ctl.isEmpty()) {
			Toast.makeText(requireContext(), R.string.message_custom_ctl_url_empty, Toast.LENGTH_SHORT).show()
			binding.inputCtlUrl.requestFocus()
			return
		}
		AppStorage.saveEnvironmentId(environment.id)
		AppStorage.saveCtlCustomUrl(ctl)
		App.restartApp(activity())
	}
}
