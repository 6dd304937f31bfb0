package unnamed;

/**
 * Written by hand in place of Hilt's generated injector of AccountProfileDetailFragment (what
 * BaseInjectableFragment, its Hilt base, asks its fragment component for).
 */
public interface AccountProfileDetailFragmentInjector {
    void injectAccountProfileDetailFragment(AccountProfileDetailFragment fragment);
}
