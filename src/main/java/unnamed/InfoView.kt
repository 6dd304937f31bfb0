package unnamed

interface InfoView : BaseView<InfoProvider> {
    fun onGetInfo(code: Int, message: String?, data: tf2?)
}
