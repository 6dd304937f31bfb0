/*
 * Holds one tournament read from JSON, with id taken from league_sync_id and an unmapped isChecked
 * flag.
 */
package vn.brivinia.mytvb2c.model

import unnamed.SerializedName

data class SportTournamentModel(
    @SerializedName("league_sync_id") var id: String = "",
    @SerializedName("name") var name: String = "",
    @SerializedName("sort_order") var sortOrder: String? = null,
    var isChecked: Boolean = false
)
