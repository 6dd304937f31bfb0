/*
 * Declares the survey view and presenter contract; the presenter loads a survey and submits
 * answers in two variants.
 */
package unnamed

interface SurveyContract {
    interface SurveyView{

    }

    interface SurveyPresenter : Unsubscribable {
        fun getSurvey()
        fun submit(channel: String, membType: String, costType: String, capacity: String)
        fun submitVpoint(channel: String, membType: String, costType: String, capacity: String)
    }
}
