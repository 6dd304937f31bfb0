package vn.brivinia.mytvb2c.model

import unnamed.JsonKey

/**
 * configs is nullable, so a response without interactive_config still maps to this model; callers
 * must handle null.
 */
data class InteractiveModel(
    @JsonKey("duration_time")
    val durationTime: Int,
    @JsonKey("interactive_config")
    val configs: List<ConfigModel>?,
) {
    /**
     * show_limit, expire_date and is_dhsx are kept as unparsed strings; only is_exit_app is
     * numeric.
     */
    data class ConfigModel(
        @JsonKey("config_id")
        val configId: String,
        @JsonKey("interactive_type")
        val interactiveType: String,
        @JsonKey("screen_level")
        val screenLevel: String,
        @JsonKey("interactive_id")
        val interactiveId: String,
        @JsonKey("device_type")
        val deviceType: String,
        @JsonKey("show_limit")
        val showLimit: String,
        @JsonKey("time_range")
        val timeRanges: List<TimeInteractiveConfigModel>,
        @JsonKey("date_range")
        val dateRanges: List<TimeInteractiveConfigModel>,
        @JsonKey("expire_date")
        val expireDate: String,
        @JsonKey("is_dhsx")
        val isDHSX: String,
        @JsonKey("modules")
        val modules: List<ModuleInteractiveConfigModel>?,
        @JsonKey("is_exit_app")
        val isExit: Int,

    )

    /**
     * Used for both time_range and date_range; from and to stay raw strings for callers to parse.
     */
    data class TimeInteractiveConfigModel(
        @JsonKey("from")
        val from: String,
        @JsonKey("to")
        val to: String,
    )

    data class ModuleInteractiveConfigModel(
        @JsonKey("module_id")
        val moduleId: String?,
        @JsonKey("id")
        val id: String,
        @JsonKey("content_id")
        val contentId: String,
        @JsonKey("cate_id")
        val cateId: String,
        @JsonKey("url")
        val url: String,
        @JsonKey("title")
        val title: String,
        @JsonKey("type_id")
        val typeId: String,
        @JsonKey("show_limit")
        val showLimit: String
    )
}
