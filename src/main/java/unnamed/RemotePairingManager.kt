package unnamed

/**
 * The phone paired with this box as its remote control (through the socket server): its id and
 * name while the pairing lasts.
 */
object RemotePairingManager {
    private var remoteId = ""
    private var deviceName = ""

    fun setPaired(remoteId: String, deviceName: String) {
        this.remoteId = remoteId
        this.deviceName = deviceName
    }

    fun reset() {
        remoteId = ""
        deviceName = ""
    }

    fun isPaired(): Boolean = remoteId.isNotEmpty()

    fun getRemoteId(): String = remoteId
}
