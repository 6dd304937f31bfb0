package unnamed;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Written by hand in place of the Hilt base that Hilt's code generator makes for AccountProfileListFragment
 * (the "who's watching" list):
 * BaseInjectableFragment, the tree's Hilt base of AccountProfileDetailFragment, with this
 * fragment's injector.
 */
public abstract class Hilt_AccountProfileListFragment extends BaseInjectableFragment {
    @Override
    public void inject() {
        if (!injected) {
            injected = true;
            ((AccountProfileListFragment_GeneratedInjector) generatedComponent()).injectAccountProfileListFragment(UnsafeCasts.<AccountProfileListFragment>unsafeCast(this));
        }
    }
}
