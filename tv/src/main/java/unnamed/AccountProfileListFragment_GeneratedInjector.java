package unnamed;

/**
 * Written by hand in place of Hilt's generated injector of AccountProfileListFragment (what
 * Hilt_AccountProfileListFragment asks its fragment component for).
 */
public interface AccountProfileListFragment_GeneratedInjector {
    void injectAccountProfileListFragment(AccountProfileListFragment fragment);
}
