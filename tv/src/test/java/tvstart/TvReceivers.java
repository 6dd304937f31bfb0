package tvstart;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowBroadcastReceiver;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A receiver an activity registered gets that activity as its context, as on a device (Robolectric
 * hands every receiver the application's context); TvDriver notes which activity registered which
 * receiver while it resumes the activity. Everything else is Robolectric's own.
 */
@Implements(BroadcastReceiver.class)
public class TvReceivers extends ShadowBroadcastReceiver {
    static final Map<BroadcastReceiver, Context> OWNERS = Collections.synchronizedMap(new WeakHashMap<>());

    @RealObject
    private BroadcastReceiver realReceiver;

    @Override
    public void onReceive(Context context, Intent intent, AtomicBoolean abort) {
        Context owner = OWNERS.get(realReceiver);
        super.onReceive(owner != null ? owner : context, intent, abort);
    }
}
