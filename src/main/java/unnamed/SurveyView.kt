/*
 * View callbacks for loading and submitting surveys, each reporting a status code and a message.
 */
package unnamed

import vn.brivinia.mytvb2c.model.SurveyModel

interface SurveyView : BaseView<SurveyContract.SurveyPresenter> {

    fun onGetSurvey(statusCode: Int, message: String, surveys: List<SurveyModel>)

    fun onSubmit(statusCode: Int, message: String, id: String, result: String, extras: String)
}
