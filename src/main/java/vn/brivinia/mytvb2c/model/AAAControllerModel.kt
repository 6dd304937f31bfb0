package vn.brivinia.mytvb2c.model

import unnamed.HomeData
import unnamed.eg2
import unnamed.tf2

/**
 * Annotation strings differ from property names, e.g. selfcare_message on scMessage.
 */
data class AAAControllerModel(
    @eg2("isp") val isp: String,
    @eg2("selfcare_message") val scMessage: String,
    @eg2("domain") val domain: String,
    @eg2("domain_authen") val domainAuthen: DomainAuthenModel,
    @eg2("api_version") val apiVersion: String,
    @eg2("authen_url") val authenUrl: String,
    @eg2("authen_path") val authenPath: AuthenPathModel,
    @eg2("android_config") val androidConfig: tf2?,
    @eg2("is_mode_emc") val isModeEMC: Int = 0,
    @eg2("plugin_server") val pluginServer: HomeData? = null,
    @eg2("service_server") val serviceServer: HomeData? = null,
    @eg2("device_type_new") val deviceTypeNew: String?
) {
    /**
     * Holds the mytv and kid variants side by side, matching AuthenPathModel.
     */
    data class DomainAuthenModel(
        @eg2("domain_authen_mytv") val domainAuthenMytv: String,
        @eg2("domain_authen_kid") val domainAuthenKid: String
    )

    data class AuthenPathModel(
        @eg2("authen_path_mytv") val authenPathMytv: String,
        @eg2("authen_path_kid") val authenPathKid: String
    )
}
