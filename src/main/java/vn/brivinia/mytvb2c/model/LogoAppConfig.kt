package vn.brivinia.mytvb2c.model

import unnamed.JsonKey

/**
 * Both keys are declared non-null, so callers need no null checks.
 */
data class LogoAppConfig(
    @JsonKey("header")
    val header: String,
    @JsonKey("footer")
    val footer: String
)
