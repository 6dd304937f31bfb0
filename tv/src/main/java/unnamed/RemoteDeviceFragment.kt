package unnamed

/**
 * Beginning of the remote devices (support menu 10), standing in for src/main/java/unnamed/RemoteDeviceFragment.kt, which stays on excluded-sources.txt until it compiles with its chain; the socket issue (22) deletes this file.
 * The support menu (SupportFragment) opens it by its menu id.
 */
class RemoteDeviceFragment : BaseFragment() {}
