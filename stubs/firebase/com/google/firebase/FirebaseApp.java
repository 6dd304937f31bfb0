// Stand-in for Firebase's FirebaseApp (firebase-common is not served by the registry, and the app
// uses no Firebase service beyond starting it): initializeApp reads the app's Firebase options from
// its resources, as the library does, and with none configured starts nothing and returns null.
package com.google.firebase;

import android.content.Context;
import android.util.Log;
import androidx.annotation.Nullable;

public final class FirebaseApp {
    private static final String TAG = "FirebaseApp";
    @Nullable private static FirebaseApp instance;

    private final Context applicationContext;
    private final String applicationId;

    private FirebaseApp(Context applicationContext, String applicationId) {
        this.applicationContext = applicationContext;
        this.applicationId = applicationId;
    }

    @Nullable
    public static synchronized FirebaseApp initializeApp(Context context) {
        if (instance != null) return instance;
        int id = context.getResources().getIdentifier("google_app_id", "string", context.getPackageName());
        if (id == 0) {
            Log.i(TAG, "Default FirebaseApp failed to initialize because no default options were found.");
            return null;
        }
        instance = new FirebaseApp(context.getApplicationContext(), context.getString(id));
        return instance;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }

    public String getApplicationId() {
        return applicationId;
    }
}
