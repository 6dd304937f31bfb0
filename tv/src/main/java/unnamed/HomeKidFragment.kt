package unnamed

/**
 * Beginning of the kids' home, standing in for src/main/java/unnamed/HomeKidFragment.kt, which
 * stays on excluded-sources.txt until its own issue brings it with its chain (HomeContentFragment,
 * the kids' presenter and repository, FragmentHomeKidBinding and its layout, the kids' players);
 * that issue deletes this file. MainActivity opens it for a kid profile.
 */
class HomeKidFragment : BaseFragment() {
    companion object {
        fun newInstance(): HomeKidFragment = HomeKidFragment()
    }
}
