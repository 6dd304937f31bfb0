/*
 * Shows the user's surveys in a RecyclerView and lets them answer one in a dialog, acting as the
 * view that a survey presenter calls back. setupView asks the presenter for surveys, and
 * onGetSurvey fills the adapter. Tapping a survey opens SurveyDialogFragment, and its onSubmit
 * serializes the answer and passes it to presenter.submit. The presenter's onSubmit callback shows
 * success in that same dialog, records the survey as done, reloads the list and submits the
 * vpoint. Session and app-state callbacks show a MessageDialog2 whose button runs the matching
 * activity action.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.JsonObject
import java.util.concurrent.Callable
import pio.enf.navigatiON.R
import vn.brivinia.mytvb2c.common.App
import vn.brivinia.mytvb2c.helper.DividerItemDecoration
import vn.brivinia.mytvb2c.model.AnswerSurveyModel
import vn.brivinia.mytvb2c.model.SurveyModel
import androidx.core.content.ContextCompat

class SurveyFragment : BaseFragment(), SurveyView {
    private var binding: FragmentSurveyBinding? = null

    /**
     * Not assigned in this file; it must be set before onCreateView runs setupView, which calls
     * presenter immediately.
     */
    override lateinit var presenter: SurveyContract.SurveyPresenter

    override val screenName: String get() = ScreenType.PACKAGE_INFO.value


    /**
     * Only the adapter's starting data; later results go through adapter.updateData, not this
     * list.
     */
    private var surveys: MutableList<SurveyModel> = arrayListOf()
    private lateinit var adapter: SurveyListAdapter

    /**
     * Assigned only when a survey is tapped; the presenter's onSubmit callback reads it, so that
     * callback requires an earlier tap.
     */
    lateinit var surveyDialog: SurveyDialogFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter instance is not stored here.
        SurveyPresenter(this, SurveyRepositoryImpl(), CompositeDisposable())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (binding == null) {
            binding = DataBindingUtil.inflate<FragmentSurveyBinding>(
                inflater,
                R.layout.fragment_survey,
                container,
                false
            )

            setupView(binding!!)
        }
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.setBackgroundColor(ContextCompat.getColor(requireActivity(), android.R.color.transparent))
    }

    private fun setupView(binding: FragmentSurveyBinding) {
        // Issued before the adapter is assigned; onGetSurvey uses adapter, so the response must
        // arrive after this method finishes.
        presenter.getSurvey()
        // it is the tapped SurveyModel; a new dialog replaces surveyDialog on every tap.
        adapter = SurveyListAdapter(activity(), surveys, onQuestionListener = {
            surveyDialog = SurveyDialogFragment.newInstance(it, "-1")
            surveyDialog.callback =
                object : SurveyDialogFragment.SurveyDialogCallback {
                    override fun onSubmit(answerSurveyModel: AnswerSurveyModel, surveyId: String?) {
                        // The single answer is wrapped as a one-element JSON array, so {"q":"1"}
                        // is sent as [{"q":"1"}]. A null surveyName is sent as an empty string,
                        // and vpoint is sent as text.
                        val answer = Gson().toJson(answerSurveyModel)
                        presenter.submit(
                            "[${answer}]",
                            surveyId.orEmpty(), it.surveyName ?: "", it.vpoint.toString()
                        )
                    }

                    override fun onDestroy(isSuccess: Boolean) {

                    }
                }
            surveyDialog.show(requireActivity().supportFragmentManager, "SurveyDialog")
        })
        binding.recyclerSurvey.layoutManager = LinearLayoutManager(activity())
        binding.recyclerSurvey.addItemDecoration(
            DividerItemDecoration(
                ContextCompat.getDrawable(
                    activity(),
                    R.drawable.divider_account_info
                )
            )
        )
        binding.recyclerSurvey.setHasFixedSize(true)
        binding.recyclerSurvey.adapter = adapter
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.unsubscribe()
    }

    override fun onGetSurvey(code: Int, message: String, surveys: List<SurveyModel>) {
        // An empty result shows the no-survey text and clears the adapter.
        if (surveys.isEmpty()) {
            binding?.textNoSurvey?.visibility = View.VISIBLE
            adapter.updateData(surveys)
        } else {
            binding?.textNoSurvey?.visibility = View.GONE
            val surveyHeader = arrayListOf<String>()
            // Stored ids are comma-separated, so "3,7" becomes ["3","7"], and an empty string
            // becomes [""]. surveyHeader is always passed empty from here.
            val surveyList = AppStorage.surveySupportExistId.split(",")
            AppConfigStore.deleteSurveyNotExist(surveyHeader, surveyList)
            adapter.updateData(surveys)
        }
    }

    override fun onSubmit(
        code: Int,
        message: String,
        surveyId: String,
        surveyName: String,
        vpoint: String
    ) {
        // Order: show success in the open dialog, persist the done id, refetch the list, then
        // submit the vpoint for the same survey.
        surveyDialog.showSuccessView(message)
        AppStorage.saveSurveyDoneId(surveyId)
        presenter.getSurvey()
        presenter.submitVpoint(surveyName,"2",vpoint,surveyId)
    }

    override fun onOptionalData(optionalObj: JsonObject) {

    }

    override fun onServerNotSupport(message: String, func: () -> Unit) {
        // Tapping retry invokes the callback the presenter supplied, re-running the failed
        // request.
        MessageDialog2.newInstance(message, getString(R.string.action_retry)).also {
            it.callback = object : MessageDialog.Callback {
                override fun onCallback() {
                    func.invoke()
                }
            }

            it.show(activity())
        }
    }

    override fun reloadProfile(message: String) {
        MessageDialog2.newInstance(message, getString(R.string.action_agree)).also {
            it.callback = object : MessageDialog.Callback {
                override fun onCallback() {
                    activity().clearProfileAndReload()
                }
            }

            it.show(activity())
        }
    }

    override fun requireReLogin(message: String) {
        MessageDialog2.newInstance(message, getString(R.string.action_agree)).also {
            it.callback = object : MessageDialog.Callback {
                override fun onCallback() {
                    activity().clearDataAndGotoLogin()
                }
            }

            it.show(activity())
        }
    }

    override fun onEmcApp(message: String) {
        MessageDialog2.newInstance(message, getString(R.string.action_agree)).also {
            it.callback = object : MessageDialog.Callback {
                override fun onCallback() {
                    activity().reStartAppEmc()
                }
            }

            it.show(activity())
        }
    }

    override fun requireUpdateApp(message: String) {

    }

    override fun forceUpdateApp(message: String) {

    }

    override fun restartWhenCrashed(message: String) {
        // The toast is shown before the restart call.
        Toast.makeText(activity(), message, Toast.LENGTH_SHORT).show()
        App.restartApp(activity())
    }

    override fun dismissLoading(loadingType: LoadingStyle) {

    }

    override fun showLoading(loadingType: LoadingStyle) {

    }

    override fun <Z> onErrorWithThrowable(throwable: Throwable, func: Callable<Z>) {

    }

    override fun deviceDeletedByAnother(message: String) {
        // Local data is cleared at once, before the user responds; the login button then also runs
        // clearDataAndGotoLogin.
        activity().clearData()

        MessageDialog2.newInstance(message, getString(R.string.btn_login)).also {
            it.callback = object : MessageDialog.Callback {
                override fun onCallback() {
                    activity().clearDataAndGotoLogin()
                }
            }

            it.show(activity())
        }
    }
}
