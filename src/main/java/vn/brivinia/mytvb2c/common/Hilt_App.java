/*
 * Base application that owns the app-wide dependency graph and injects the application from it at
 * startup. The component manager builds DaggerAppComponent through the supplier the first time the
 * component is requested. The supplier binds this application as the context for
 * ApplicationContextModule. onCreate injects before calling super, so injected fields are set
 * before BaseApplication's startup code runs.
 */
package vn.brivinia.mytvb2c.common;

import androidx.annotation.CallSuper;

import unnamed.AppComponent;
import unnamed.DaggerAppComponent;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import vn.privavel.b2c.androidtv.common.base.BaseApplication;

public abstract class Hilt_App extends BaseApplication implements GeneratedComponentManagerHolder {
    /**
     * The factory builds the DaggerAppComponent with this application passed to ApplicationContextModule.
     */
    public final ApplicationComponentManager componentHolder = new ApplicationComponentManager(new ComponentSupplier() {
        // Runs only when the manager first needs the component. Later calls reuse the component it
        // built.
        @Override
        public Object get() {
            final DaggerAppComponent.AppComponentBuilder builder = DaggerAppComponent.builder();
            builder.applicationContextModule(new ApplicationContextModule(Hilt_App.this));
            return builder.build();
        }
    });

    /**
     * Returns the same manager on every call, so the whole app shares one component.
     */
    public final ApplicationComponentManager componentManager() {
        return componentHolder;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Subclasses that override this must call super, otherwise injection is skipped.
     */
    @CallSuper
    @Override
    public void onCreate() {
    ((AppComponent) generatedComponent()).injectApp(UnsafeCasts.<App>unsafeCast(this));
    // Comes after injection so the base class can already use injected members.
    super.onCreate();
  }
}
