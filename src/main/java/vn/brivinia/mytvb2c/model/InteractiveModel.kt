/*
 * Gson fills these data classes from JSON: an outer duration plus an optional list of configs,
 * each with time and date windows and optional modules. Gson sets fields by reflection, so a key
 * missing from the JSON can leave even a non-null-typed field null.
 */
package vn.brivinia.mytvb2c.model

import com.google.gson.annotations.SerializedName


data class InteractiveModel(
    @SerializedName("duration_time")
    val durationTime: Int,
    @SerializedName("interactive_config")
    val configs: List<ConfigModel>?,
) {
    /**
     * Limits, flags and the expiry are kept as raw strings, while isExit is an Int; nothing here
     * parses or checks them.
     */
    data class ConfigModel(
        @SerializedName("config_id")
        val configId: String,
        @SerializedName("interactive_type")
        val interactiveType: String,
        @SerializedName("screen_level")
        val screenLevel: String,
        @SerializedName("interactive_id")
        val interactiveId: String,
        @SerializedName("device_type")
        val deviceType: String,
        @SerializedName("show_limit")
        val showLimit: String,
        @SerializedName("time_range")
        val timeRanges: List<TimeInteractiveConfigModel>,
        @SerializedName("date_range")
        val dateRanges: List<TimeInteractiveConfigModel>,
        @SerializedName("expire_date")
        val expireDate: String,
        @SerializedName("is_dhsx")
        val isDHSX: String,
        @SerializedName("modules")
        val modules: List<ModuleInteractiveConfigModel>?,
        @SerializedName("is_exit_app")
        val isExit: Int,

    )

    /**
     * Shared shape for both time_range and date_range, with the from and to bounds left as
     * unparsed strings.
     */
    data class TimeInteractiveConfigModel(
        @SerializedName("from")
        val from: String,
        @SerializedName("to")
        val to: String,
    )

    /**
     * One module entry within a config; moduleId is its only field declared nullable.
     */
    data class ModuleInteractiveConfigModel(
        @SerializedName("module_id")
        val moduleId: String?,
        @SerializedName("id")
        val id: String,
        @SerializedName("content_id")
        val contentId: String,
        @SerializedName("cate_id")
        val cateId: String,
        @SerializedName("url")
        val url: String,
        @SerializedName("title")
        val title: String,
        @SerializedName("type_id")
        val typeId: String,
        @SerializedName("show_limit")
        val showLimit: String
    )
}
