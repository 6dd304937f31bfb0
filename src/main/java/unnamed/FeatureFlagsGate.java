/*
 * Static gate over FeatureFlags. The shared instance wraps its provider with Providers.memoize,
 * and the default is one FeatureFlagsImpl. Both static checks read through whatever object
 * instance currently holds, so replacing instance changes their answers.
 */
package unnamed;

public final class FeatureFlagsGate implements Provider<FeatureFlags> {

    public static FeatureFlagsGate instance = new FeatureFlagsGate();

    public final Provider<FeatureFlags> provider;

    public FeatureFlagsGate() {
        this(Providers.ofInstance(new FeatureFlagsImpl()));
    }

    public FeatureFlagsGate(Provider<FeatureFlags> provider) {
        this.provider = Providers.memoize(provider);
    }

    public static boolean isFeatureEnabled() {
        FeatureFlagsGate gate = FeatureFlagsGate.instance;
        FeatureFlags impl = gate.get();
        boolean isEnabled = impl.isFeatureEnabled();
        return isEnabled;
    }

    public static boolean isSecondFeatureEnabled() {
        return instance.get().isSecondFeatureEnabled();
    }

    @Override
    public FeatureFlags get() {
        return provider.get();
    }
}
