package unnamed

interface SurveyRepository : BaseApi {

    fun getSurvey(): bu2<tf2>

    /**
     * A submission is identified by the survey id alone.
     */
    fun submit(surveyId: String): bu2<tf2>
}
