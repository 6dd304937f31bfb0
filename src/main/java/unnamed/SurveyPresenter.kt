/*
 * Presenter that loads surveys, submits an answer and sends vpoint, each through callAPI with a
 * progress bar. Each call passes a Gson TypeToken so that callAPI can parse the response. Results
 * with a success code go to the view. Errors on load and submit reach the view's error handler
 * along with a lambda that repeats the same call.
 */
package unnamed

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import unnamed.CompositeDisposable
import vn.brivinia.mytvb2c.model.SurveyModel

class SurveyPresenter(view: SurveyView, repository: SurveyRepository, compositeDisposable: CompositeDisposable) :
    BasePresenter<SurveyContract.SurveyPresenter, SurveyView, SurveyRepository>(view, repository, compositeDisposable),
    SurveyContract.SurveyPresenter {
    override fun getSurvey() {
        val tokenType = object : TypeToken<List<SurveyModel>>() {}
        callAPI(repository.getSurvey(),
            tokenType,
            onResult = { code: Int, message: String, data: List<SurveyModel>? ->
                if (isResponseCodeSuccess(code)) view.onGetSurvey(code, message, data!!)
            },
            onError = { view.onErrorWithThrowable(it) { getSurvey() } },
            loadingType = LoadingType.ProgressBar)
    }

    /**
     * Only the answer is sent; surveyId, surveyName and vpoint are just handed back to the view on
     * success.
     */
    override fun submit(answer: String, surveyId: String, surveyName: String, vpoint: String) {
        callAPI(
            repository.submit(answer),
            object : TypeToken<JsonObject>() {},
            onResult = { code: Int, message: String, _: JsonObject? ->
                if (isResponseCodeSuccess(code)) view.onSubmit(code, message, surveyId, surveyName,vpoint)
            },
            onError = { view.onErrorWithThrowable(it) { submit(answer, surveyId, surveyName,vpoint) } },
            loadingType = LoadingType.ProgressBar
        )
    }

    /**
     * Passes vpoint before type to submitVpoint, and ignores both the result and any error.
     */
    override fun submitVpoint(name: String, type: String, vpoint: String, id: String) {
        callAPI(
            ContentApiRepository().submitVpoint(name, vpoint, type, id),
            object : TypeToken<JsonObject>() {},
            onResult = { _, _, _ ->
            },
            onError = {
            },
            loadingType = LoadingType.ProgressBar
        )
    }
}
