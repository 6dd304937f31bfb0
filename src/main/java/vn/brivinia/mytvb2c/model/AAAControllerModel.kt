/*
 * Gson target for a configuration response, with the ISP, selfcare message, domain, API version
 * and authentication URL. Domain and path each come as a mytv and kid pair in a nested class. The
 * Android config and the plugin and service servers are left as raw Gson trees for later reading.
 */
package vn.brivinia.mytvb2c.model

import com.google.gson.annotations.SerializedName
import com.google.gson.JsonObject
import com.google.gson.JsonElement

data class AAAControllerModel(
    @SerializedName("isp") val isp: String,
    @SerializedName("selfcare_message") val scMessage: String,
    @SerializedName("domain") val domain: String,
    @SerializedName("domain_authen") val domainAuthen: DomainAuthenModel,
    @SerializedName("api_version") val apiVersion: String,
    @SerializedName("authen_url") val authenUrl: String,
    @SerializedName("authen_path") val authenPath: AuthenPathModel,
    @SerializedName("android_config") val androidConfig: JsonObject?,
    @SerializedName("is_mode_emc") val isModeEMC: Int = 0,
    @SerializedName("plugin_server") val pluginServer: JsonElement? = null,
    @SerializedName("service_server") val serviceServer: JsonElement? = null,
    @SerializedName("device_type_new") val deviceTypeNew: String?
) {
    /**
     * Authentication domains, one for mytv and one for kid.
     */
    data class DomainAuthenModel(
        @SerializedName("domain_authen_mytv") val domainAuthenMytv: String,
        @SerializedName("domain_authen_kid") val domainAuthenKid: String
    )

    /**
     * Authentication paths, one for mytv and one for kid.
     */
    data class AuthenPathModel(
        @SerializedName("authen_path_mytv") val authenPathMytv: String,
        @SerializedName("authen_path_kid") val authenPathKid: String
    )
}
