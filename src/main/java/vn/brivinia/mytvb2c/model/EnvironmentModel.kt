package vn.brivinia.mytvb2c.model

import unnamed.JsonName

/**
 * Every parameter has a default, so EnvironmentModel() is valid and gives id 1.
 */
data class EnvironmentModel(
    @JsonName("id") val id: Int = 1,
    @JsonName("name") val name: String = "",
    @JsonName("suffix") val suffix: String = "",
    @JsonName("ctl") var ctl: String = ""
)
