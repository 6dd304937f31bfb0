package vn.brivinia.mytvb2c.model

import unnamed.eg2
import unnamed.toMd5

data class AccountInfoItemModel(
    @eg2("title") val title: String,
    @eg2("value") val value: String
) {
    /**
     * Recomputed on every access; equal title and value always give equal id.
     */
    val id get() = toMd5(title + value)
}
