package vn.brivinia.mytvb2c.common;

import androidx.annotation.CallSuper;

import unnamed.AppComponent;
import unnamed.DaggerAppComponent;
import unnamed.et2;
import unnamed.ft2;
import unnamed.ht2;
import unnamed.kt2;
import unnamed.mt2;

import vn.privavel.b2c.androidtv.common.base.BaseApplication;

public abstract class Hilt_App extends BaseApplication implements kt2 {
    /**
     * The factory builds the DaggerAppComponent with this application passed to ht2.
     */
    public final et2 componentHolder = new et2(new ft2() {
        @Override
        public Object get() {
            final DaggerAppComponent.AppComponentBuilder builder = DaggerAppComponent.builder();
            builder.applicationContextModule(new ht2(Hilt_App.this));
            return builder.build();
        }
    });

    public final et2 componentManager() {
        return componentHolder;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Injection runs before super.onCreate(), so injected fields are set when
     * BaseApplication.onCreate runs. Overrides must call super.
     */
    @CallSuper
    @Override
    public void onCreate() {
    ((AppComponent) generatedComponent()).injectApp(mt2.unsafeCast(this));
    super.onCreate();
  }
}
