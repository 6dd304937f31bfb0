package unnamed

/**
 * The phone paired with this box as its remote control (through the socket server): its id and
 * name while the pairing lasts. The entries are the pairing screen's states (NONE: nothing under
 * way).
 */
enum class RemotePairingManager {
    NONE;

    companion object {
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

        fun getDeviceName(): String = deviceName
    }
}
