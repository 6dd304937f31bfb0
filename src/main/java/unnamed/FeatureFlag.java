/*
 * Answers whether a named flag is on: every flag passes on dev builds, and otherwise only names
 * present as keys in the allowlist map pass.
 */
package unnamed;

public final class FeatureFlag {
    public final boolean isFlagEnabled(String str) {
        Preconditions.checkNotNull(str, "flagName must not be null");
        return !this.enabled || ((FlagMap<String, String>) FlagAllowlist.supplier.get()).containsKey(str);
    }

    public final boolean enabled;

    public FeatureFlag(BuildInfo buildInfo) {
        Preconditions.checkNotNull(buildInfo, "BuildInfo must be non-null");
        this.enabled = !buildInfo.isDevBuild();
    }
}
