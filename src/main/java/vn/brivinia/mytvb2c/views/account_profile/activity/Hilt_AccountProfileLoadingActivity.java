/*
 * Hilt base that injects dependencies into AccountProfileLoadingActivity. A context-available
 * listener added in the constructor triggers a single injection during onCreate. The injection
 * goes through the component that the lazily created ActivityComponentManager supplies.
 * getDefaultViewModelProviderFactory wraps the superclass factory so Hilt can supply ViewModels.
 */
package vn.brivinia.mytvb2c.views.account_profile.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import unnamed.AccountProfileLoadingActivity_GeneratedInjector;

import vn.brivinia.mytvb2c.base.BaseActivity;

public abstract class Hilt_AccountProfileLoadingActivity extends BaseActivity implements GeneratedComponentManager{
  /**
   * Read without the lock on the fast path, so it must be volatile for the double-checked creation
   * below.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Guards against injecting twice if the context-available callback runs more than once.
   */
  public boolean injected = false;

  public Hilt_AccountProfileLoadingActivity() {
    super();
    _initHiltInternal();
  }

  public final void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        // The listener fires from ComponentActivity's onCreate, before a subclass's code after
        // super.onCreate runs, so injected fields are ready there.
        inject();
      }
    });
  }

  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          // Checked again under the lock so that two threads racing past the first check create
          // only one manager.
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt ViewModels are resolved through the wrapper, and everything else through the superclass
    // factory.
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    if (!injected) {
      // Set before the injector is called, so a repeated call made during injection does nothing.
      injected = true;
      ((AccountProfileLoadingActivity_GeneratedInjector) generatedComponent()).injectAccountProfileLoadingActivity(UnsafeCasts.unsafeCast(this));
    }
  }
}
