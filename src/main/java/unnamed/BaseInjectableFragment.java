/*
 * Base fragment that wires itself into a Hilt component and injects its dependencies once, on the
 * first attach. Both onAttach overloads build a context wrapper and then call inject, which the
 * injected flag makes a one-time action. The component manager is created lazily under
 * double-checked locking and supplies the component that inject casts to
 * AccountProfileDetailFragmentInjector. getContext and onGetLayoutInflater hand out wrapped
 * contexts instead of the raw attach context, so views and callers see the fragment-aware wrapper.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BaseInjectableFragment extends ScreenTrackingFragment implements GeneratedComponentManagerHolder {

    /**
     * Set before the injector is called, so a second onAttach, or a retry after a failed
     * injection, never injects again.
     */
    public boolean injected = false;

    // Cached ComponentManager for retrieving the component
    public volatile FragmentComponentManager cachedComponentManager;

    public final Object componentLock = new Object();

    // Context for ComponentManager Creation during Activity#onAttach
    public ContextWrapper contextWrapper;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A first attach passes because the wrapper is still null; a later attach must wrap the
        // same activity or this throws.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Wraps the superclass inflater's context so that views inflated by this fragment receive
        // the component-aware context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    }


    @Override public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Hook that componentManager calls at most once per fragment; subclasses may override it to
     * supply another manager.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public final FragmentComponentManager componentManager() {
        if (cachedComponentManager == null) {
            synchronized (componentLock) {
                if (cachedComponentManager == null) {
                    cachedComponentManager = createComponentManager();
                }
            }
        }
        return cachedComponentManager;
    }

    @Override
    public Context getContext() {
        // With no attached context and no wrapper yet this returns null; once a wrapper exists it
        // is returned even after the superclass context is gone.
        if (super.getContext() == null && contextWrapper == null) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    public final void ensureContextWrapper() {
      if (contextWrapper == null) {
        contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      }
    }

    public void inject() {
        if (!injected) {
            injected = true;
            // The generated component must implement AccountProfileDetailFragmentInjector, or this
            // cast throws ClassCastException.
            AccountProfileDetailFragmentInjector generatedComponent = (AccountProfileDetailFragmentInjector) generatedComponent();
            generatedComponent.injectAccountProfileDetailFragment(UnsafeCasts.unsafeCast(this));
        }
    }
}
