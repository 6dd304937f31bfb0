package vn.brivinia.mytvb2c.model

import unnamed.JsonName

/**
 * Holds the flag read from the is_first key.
 */
data class CheckFirstModel(
    @field:JsonName("is_first")
    val isFirst: Boolean
)
