/*
 * Hilt base that injects dependencies into AccountProfileActivity. The constructor registers a
 * listener so injection runs once a context is available during onCreate. The component manager is
 * created lazily, once per activity, and supplies the generated component that performs injection.
 * The default ViewModel factory is wrapped so Hilt can supply ViewModels.
 */
package vn.brivinia.mytvb2c.views.account_profile.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import unnamed.AccountProfileActivityInjector;

import vn.brivinia.mytvb2c.base.BaseActivity;

public abstract class Hilt_AccountProfileActivity extends BaseActivity implements GeneratedComponentManager{
  /**
   * volatile together with componentManagerLock gives double-checked lazy creation in
   * componentManager().
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Guards inject() so the activity's fields are injected at most once.
   */
  public boolean injected = false;

  public Hilt_AccountProfileActivity() {
    super();
    _initHiltInternal();
  }

  public final void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        // ComponentActivity dispatches this in onCreate, so fields are injected before a
        // subclass's code after super.onCreate runs.
        inject();
      }
    });
  }

  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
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
    // Hilt-provided ViewModels come from the wrapper, and the others fall back to the superclass
    // factory.
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    if (!injected) {
      // The flag is set before the injector call, so a repeated call made during injection does
      // nothing.
      injected = true;
      ((AccountProfileActivityInjector) generatedComponent()).injectAccountProfileActivity(UnsafeCasts.unsafeCast(this));
    }
  }
}
