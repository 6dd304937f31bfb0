package unnamed;

/**
 * Written by hand in place of Hilt's generated injector of AccountProfileUserGuideFragment (what
 * BaseFragment3, its Hilt base, asks its fragment component for).
 */
public interface AccountProfileUserGuideFragment_GeneratedInjector {
    void injectAccountProfileUserGuideFragment(AccountProfileUserGuideFragment fragment);
}
