/*
 * Exit-confirmation dialog with two choices. Exit kills the app process outright. Survey dismisses
 * the dialog and asks MainActivity to show the exit survey configured for the current profile. The
 * binding is inflated once and reused on later onCreateView calls, and the listeners are attached
 * only at that first inflation.
 */
package unnamed

import android.os.Bundle
import android.os.Process
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import kotlin.system.exitProcess
import pio.enf.navigatiON.R
import vn.brivinia.mytvb2c.model.InteractiveModel
import vn.brivinia.mytvb2c.views.home.MainActivity

class SurveyExitDialog : FullScreenDialogFragment() {

    private var binding: DialogSurveyExitBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.dialog_survey_exit, container, false)
            setupView()
        }
        return binding!!.root
    }

    fun setupView() {
        setupListeners()
    }

    fun setupListeners() {
        binding?.btnExit?.requestFocus()
        binding?.btnExit?.setOnClickListener { exitApp(it) }
        binding?.btnSurvey?.setOnClickListener { dismissAndShowSurvey(it) }
    }

    private fun exitApp(it: View?) {
        // Closes all activities in the task, kills its own process, and then calls exitProcess
        // with status 1.
        activity().finishAffinity()
        Process.killProcess(Process.myPid())
        exitProcess(1)
    }

    private fun dismissAndShowSurvey(it: View?) {
        dismiss()
        showSurvey2()
    }

    fun showSurvey2() {
        val surveyModel: InteractiveModel.ConfigModel? = AppConfigStore.surveyExit.get(UserProfileCache.currentProfileId)
        // If no survey is configured for the current profile id, nothing is shown and the dialog
        // is already gone. The host must be a MainActivity, or the cast throws.
        surveyModel?.let {
            val surveyId = surveyModel.interactiveId
            val questionId = surveyModel.configId
            (activity() as MainActivity).showSurvey(surveyId, questionId, "0", true)
        }
    }

    companion object {
        fun newInstance(): SurveyExitDialog = SurveyExitDialog()
    }
}
