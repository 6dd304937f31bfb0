package unnamed

/**
 * The device promotion (support menu 20), missing from the tree: the support menu (SupportFragment)
 * opens it by its menu id, and nothing in the tree tells what it shows or calls, so it is an empty
 * screen in its plainest form.
 */
class DevicePromotionFragment : BaseFragment() {}
