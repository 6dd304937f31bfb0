package unnamed

/**
 * Beginning of the device management (support menu 12), standing in for src/main/java/unnamed/ManageDeviceFragment.kt, which stays on excluded-sources.txt until it compiles with its chain; the support issue (16) deletes this file.
 * The support menu (SupportFragment) opens it by its menu id.
 */
class ManageDeviceFragment : BaseFragment() {}
