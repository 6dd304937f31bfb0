/*
 * Answers the dynamite flag check from a config-backed boolean. A static initializer builds the
 * flags under the measurement package's config URI, and isEnabled returns allow_remote_dynamite3,
 * which defaults to true.
 */
package unnamed;

public final class MeasurementFlags implements DynamiteFlagSource {

    public static final ConfigFlag<Boolean> allowRemoteDynamite3Flag;

    @Override
    public final boolean isEnabled() {
        return allowRemoteDynamite3Flag.get().booleanValue();
    }

    static {
        final ConfigFlagFactory factory = new ConfigFlagFactory(ConfigUris.forPackage("com.google.android.gms.measurement"));
        // This is the only flag kept in a field. The next three are built by the same factory.
        allowRemoteDynamite3Flag = factory.createBoolean("measurement.sdk.dynamite.allow_remote_dynamite3", true);
        factory.createBoolean("measurement.collection.init_params_control_enabled", true);
        factory.createBoolean("measurement.sdk.dynamite.use_dynamite3", true);
        factory.createLong("measurement.id.sdk.dynamite.use_dynamite", 0L);
    }
}
