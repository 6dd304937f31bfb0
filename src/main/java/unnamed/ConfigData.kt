package unnamed

data class ConfigData(
    var data: EventData
) {

    /**
     * Read once at construction, so assigning a new `data` later leaves isVod unchanged.
     */
    val isVod: Boolean = data.optBoolean("isVod")
}
