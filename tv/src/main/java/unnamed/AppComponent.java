package unnamed;

import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import vn.brivinia.mytvb2c.common.App;

/**
 * Written by hand in place of what Hilt's code generator makes for the application: the singleton
 * component that injects App (App has no injected members) and builds the activity-retained
 * components of the app's entry points.
 */
public interface AppComponent extends GeneratedComponent,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint {
    void injectApp(App app);
}
