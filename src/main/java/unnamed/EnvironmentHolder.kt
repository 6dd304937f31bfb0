package unnamed

import pio.enf.navigatiON.R
import vn.brivinia.mytvb2c.common.App

/**
 * Server addresses of the running environment: the controller (CTL) URL, read from the setting
 * "StorageUtils:CtlCustomUrl" of the default preferences or else from R.string.ctl_url, and the
 * API server. Until get-config names the API server (AppConfigStore.updateConfig), the API server
 * is the environment's CTL host.
 */
object EnvironmentHolder {
    var CTL_URL: String = ""
    var baseApiUrl: String = ""

    fun getCtlUrl(): String {
        val custom = SurveyPreferences.getCtlCustomUrl()
        return if (custom.isNotEmpty()) custom else App.instance.getString(R.string.ctl_url)
    }

    fun loadEnvironment() {
        CTL_URL = getCtlUrl()
        if (baseApiUrl.isEmpty()) baseApiUrl = CTL_URL
    }

    fun resetCTL() {
        CTL_URL = getCtlUrl()
    }
}
