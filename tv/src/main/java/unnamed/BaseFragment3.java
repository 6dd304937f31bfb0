package unnamed;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Written by hand in place of the Hilt base that Hilt's code generator makes for AccountProfileUserGuideFragment
 * (the profile user guide; the tree names this base BaseFragment3):
 * BaseInjectableFragment, the tree's Hilt base of AccountProfileDetailFragment, with this
 * fragment's injector.
 */
public abstract class BaseFragment3 extends BaseInjectableFragment {
    @Override
    public void inject() {
        if (!injected) {
            injected = true;
            ((AccountProfileUserGuideFragment_GeneratedInjector) generatedComponent()).injectAccountProfileUserGuideFragment(UnsafeCasts.<AccountProfileUserGuideFragment>unsafeCast(this));
        }
    }
}
