package unnamed;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import vn.brivinia.mytvb2c.common.App;

/**
 * Written by hand in place of Dagger's generated implementation of AppComponent. App declares no
 * injected fields, so injecting it has nothing to set; the component keeps the application
 * context module it was built with.
 */
public final class DaggerAppComponent implements AppComponent {
    private final ApplicationContextModule applicationContextModule;

    private DaggerAppComponent(ApplicationContextModule applicationContextModule) {
        this.applicationContextModule = applicationContextModule;
    }

    public static AppComponentBuilder builder() {
        return new AppComponentBuilder();
    }

    @Override
    public void injectApp(App app) {
    }

    public static final class AppComponentBuilder {
        private ApplicationContextModule applicationContextModule;

        private AppComponentBuilder() {
        }

        public AppComponentBuilder applicationContextModule(ApplicationContextModule applicationContextModule) {
            if (applicationContextModule == null) throw new NullPointerException("applicationContextModule");
            this.applicationContextModule = applicationContextModule;
            return this;
        }

        public AppComponent build() {
            if (applicationContextModule == null) {
                throw new IllegalStateException(ApplicationContextModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerAppComponent(applicationContextModule);
        }
    }
}
