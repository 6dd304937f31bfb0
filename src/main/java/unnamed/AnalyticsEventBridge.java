/*
 * Forwards every MeasurementApi call, unchanged, to one MeasurementSdk kept in a public final
 * field, and returns the delegate's result as it is. Arguments pass through with no checks or
 * copies made here. The bridge keeps no state beyond the delegate, so its behaviour on null or bad
 * input is whatever the delegate does.
 */
package unnamed;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public final class AnalyticsEventBridge implements MeasurementApi {
    /**
     * Set once in the constructor and read by every method, so a null passed there shows up as a
     * NullPointerException on the first call, not at construction.
     */
    public final MeasurementSdk delegate;

    public AnalyticsEventBridge(MeasurementSdk sdk) {
        this.delegate = sdk;
    }

    @Override
    public final void logEvent(String str, String str2, Bundle bundle) {
        this.delegate.logEvent(str, str2, bundle);
    }

    @Override
    public final String getAppInstanceId() {
        return this.delegate.getAppInstanceId();
    }

    @Override
    public final String getGmpAppId() {
        return this.delegate.getGmpAppId();
    }

    @Override
    public final String getCurrentScreenId() {
        return this.delegate.getCurrentScreenId();
    }

    @Override
    public final long getTimeMillis() {
        return this.delegate.getTimeMillis();
    }

    /**
     * The three arguments reach the delegate in the same order, and the map it returns is handed
     * back directly.
     */
    @Override
    public final Map<String, Object> getUserProperties(String str, String str2, boolean z) {
        return this.delegate.getUserProperties(str, str2, z);
    }

    @Override
    public final void endAdUnitExposure(String str) {
        this.delegate.endAdUnitExposure(str);
    }

    @Override
    public final int getMaxUserProperties(String str) {
        return this.delegate.getMaxUserProperties(str);
    }

    @Override
    public final String getCurrentScreenName() {
        return this.delegate.getCurrentScreenName();
    }

    @Override
    public final void setConditionalUserProperty(String str, String str2, Bundle bundle) {
        this.delegate.setConditionalUserProperty(str, str2, bundle);
    }

    @Override
    public final void beginAdUnitExposure(String str) {
        this.delegate.beginAdUnitExposure(str);
    }

    @Override
    public final void setDefaultEventParameters(Bundle bundle) {
        this.delegate.setDefaultEventParameters(bundle);
    }

    @Override
    public final List<Bundle> getConditionalUserProperties(String str, String str2) {
        return this.delegate.getConditionalUserProperties(str, str2);
    }
}
