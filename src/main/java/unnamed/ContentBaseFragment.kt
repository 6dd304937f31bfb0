package unnamed

/**基类*/
open class ContentBaseFragment: BaseContentFragment()
