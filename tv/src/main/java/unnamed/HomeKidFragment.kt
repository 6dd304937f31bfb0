package unnamed

/**
 * Beginning of the kids' home, standing in for src/main/java/unnamed/HomeKidFragment.kt.
 */
class HomeKidFragment : BaseFragment() {
    companion object {
        fun newInstance(): HomeKidFragment = HomeKidFragment()
    }
}
