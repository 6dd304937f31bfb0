package tvstart;

import android.content.ContentResolver;
import android.provider.Settings;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSettings;

/**
 * The TV box's secure settings as Robolectric keeps them, plus the ANDROID_ID every Android device
 * has (Robolectric leaves it unset; App.onCreate reads it before any test code runs).
 */
@Implements(Settings.Secure.class)
public class TvBoxSettings extends ShadowSettings.ShadowSecure {
    public static final String ANDROID_ID = "5c1b9e0a7d3f2e41";

    @Implementation
    protected static String getString(ContentResolver resolver, String name) {
        String value = ShadowSettings.ShadowSecure.getString(resolver, name);
        if (value == null && Settings.Secure.ANDROID_ID.equals(name)) return ANDROID_ID;
        return value;
    }
}
