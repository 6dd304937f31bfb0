package unnamed

/**
 * Beginning of the lucky-wheel screen (service "lixi"), which the tree lacks: ServiceNavigator opens
 * it; the lucky-wheel issue writes it from its presenter and repository (LuckyWheelPresenter,
 * LuckyWheelRepositoryImpl) and replaces this file.
 */
class LuckyWheelFragment : BaseFragment()
