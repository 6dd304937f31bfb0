package unnamed

/**
 * Beginning of the device promotion (support menu 20), standing in for the tree, which lacks it (its issue writes it from its callers); the support issue (16) deletes this file.
 * The support menu (SupportFragment) opens it by its menu id.
 */
class DevicePromotionFragment : BaseFragment() {}
