package tvstart;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.content.res.Resources;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowResources;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * The resources of a TV: the framework resources Robolectric ships are a phone's, whose default
 * touch mode (config_defaultInTouchMode, what a view not yet in a window goes by) is on; a TV's
 * is off. Every other value is the resources' own.
 */
@Implements(Resources.class)
public class TvResources extends ShadowResources {
    private static int defaultInTouchMode;

    @RealObject
    private Resources resources;

    @Implementation
    protected boolean getBoolean(int id) {
        if (defaultInTouchMode == 0) {
            defaultInTouchMode = Resources.getSystem().getIdentifier("config_defaultInTouchMode", "bool", "android");
        }
        if (id == defaultInTouchMode) return false;
        return reflector(ResourcesReflector.class, resources).getBoolean(id);
    }

    @ForType(Resources.class)
    interface ResourcesReflector {
        @Direct
        boolean getBoolean(int id);
    }
}
