/*
 * Builds the object graph behind the profile screens as a chain of components. The app component
 * is made from an ApplicationContextModule, each retained component from it, each activity
 * component from a retained one, and each fragment component from an activity one. Activity and
 * fragment components both give Hilt a factory factory that builds view models through a fresh
 * view-model component, whose map turns a view-model class name into a provider. The inner classes
 * are non-static, so every component reaches the outer application() and
 * accountProfileRepository(). The only stored state is the module the app component holds and the
 * lifecycle each retained component caches.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import vn.brivinia.mytvb2c.common.App;
import vn.brivinia.mytvb2c.views.account_profile.activity.AccountProfileActivity;
import vn.brivinia.mytvb2c.views.account_profile.activity.AccountProfileLoadingActivity;
import vn.brivinia.mytvb2c.views.account_profile.viewmodel.AccountProfileLoadingViewModel;
import vn.brivinia.mytvb2c.views.account_profile.viewmodel.AccountProfileViewModel;

/**
 * Written by hand in place of Dagger's generated implementation of AppComponent and of the
 * components below it that Hilt makes for the app's entry points: the activity-retained
 * component (one per activity, kept across re-creation), the activity component (the profile
 * screens), the fragment component (the profile list, detail and user guide) and the view-model
 * component, which builds the profile view models with their repository (AccountProfileRepository
 * is AccountProfileRepositoryImpl, a new one for each view model). No entry point has injected
 * fields, so the inject methods have nothing to set.
 */
public final class DaggerAppComponent implements AppComponent {
    /**
     * The module passed to the builder is the app component's only state. application() reads it
     * on every call.
     */
    private final ApplicationContextModule applicationContextModule;

    private DaggerAppComponent(ApplicationContextModule applicationContextModule) {
        this.applicationContextModule = applicationContextModule;
    }

    /**
     * Call applicationContextModule, then build. build throws if the module was never set.
     */
    public static AppComponentBuilder builder() {
        return new AppComponentBuilder();
    }

    @Override
    public void injectApp(App app) {
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // Gives a new builder per call, and each build returns a separate retained component with
        // its own cached lifecycle.
        return new ActivityRetainedCBuilder();
    }

    private Application application() {
        // Delegates to the module's provider method, which returns the Application the module
        // holds.
        return ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule);
    }

    private AccountProfileRepository accountProfileRepository() {
        // Called only from inside the view-model providers, so a repository is created only when a
        // view model is created.
        return new AccountProfileRepositoryImpl();
    }

    /** The view models the view-model component builds, by class name. */
    private Set<String> hiltViewModelKeys() {
        // Hilt's factory checks a requested view model's class name against this set. Names in it
        // are built through the view-model component; others go to the default factory. A new set
        // is built on each call.
        return new HashSet<>(Arrays.asList(
                AccountProfileLoadingViewModel.class.getName(),
                AccountProfileViewModel.class.getName()));
    }

    public static final class AppComponentBuilder {
        private ApplicationContextModule applicationContextModule;

        private AppComponentBuilder() {
        }

        public AppComponentBuilder applicationContextModule(ApplicationContextModule applicationContextModule) {
            // A null module is rejected at once, so the check in build only fires when this setter
            // was never called.
            if (applicationContextModule == null) throw new NullPointerException("applicationContextModule");
            this.applicationContextModule = applicationContextModule;
            return this;
        }

        public AppComponent build() {
            // Building without the module would leave application() with nothing to read, so the
            // build stops here with a message naming the missing type.
            if (applicationContextModule == null) {
                throw new IllegalStateException(ApplicationContextModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerAppComponent(applicationContextModule);
        }
    }

    private final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
        @Override
        public ActivityRetainedComponent build() {
            // Each build creates a new lifecycle provider, so two retained components never share
            // a lifecycle.
            return new ActivityRetainedCImpl();
        }
    }

    /**
     * The lifecycle provider is held and cast as a raw Provider, which needs these suppressions.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private final class ActivityRetainedCImpl implements GeneratedComponent, ActivityRetainedComponent,
            ActivityComponentManager.ActivityComponentBuilderEntryPoint,
            HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
        /** One lifecycle per retained component: told when the activity is gone for good. */
        private final Provider lifecycleProvider =
                DoubleCheck.provider((Provider) ActivityRetainedComponentManager_Lifecycle_Factory.create());

        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
            // Each activity gets its own builder, and from it a new activity component.
            return new ActivityCBuilder();
        }

        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            // DoubleCheck makes the first get create the lifecycle. Every later get on this
            // component returns that same instance.
            return (ActivityRetainedLifecycle) lifecycleProvider.get();
        }
    }

    private final class ActivityCBuilder implements ActivityComponentBuilder {
        private Activity activity;

        @Override
        public ActivityComponentBuilder activity(Activity activity) {
            // The activity must be supplied before build. A null is rejected here rather than at
            // build time.
            if (activity == null) throw new NullPointerException("activity");
            this.activity = activity;
            return this;
        }

        @Override
        public ActivityComponent build() {
            // Skipping activity(...) makes build fail with an IllegalStateException.
            if (activity == null) throw new IllegalStateException(Activity.class.getCanonicalName() + " must be set");
            return new ActivityCImpl();
        }
    }

    private final class ActivityCImpl implements GeneratedComponent, ActivityComponent,
            AccountProfileActivityInjector,
            AccountProfileLoadingActivity_GeneratedInjector,
            DefaultViewModelFactories.ActivityEntryPoint,
            FragmentComponentManager.FragmentComponentBuilderEntryPoint {
        @Override
        public void injectAccountProfileActivity(AccountProfileActivity activity) {
        }

        @Override
        public void injectAccountProfileLoadingActivity(AccountProfileLoadingActivity activity) {
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            // Each call makes a new factory factory from the application, the key set and a fresh
            // view-model builder.
            return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
                    application(), hiltViewModelKeys(), new ViewModelCBuilder());
        }

        @Override
        public FragmentComponentBuilder fragmentComponentBuilder() {
            // A new builder per call, so each fragment gets its own fragment component.
            return new FragmentCBuilder();
        }
    }

    private final class FragmentCBuilder implements FragmentComponentBuilder {
        private Fragment fragment;

        @Override
        public FragmentComponentBuilder fragment(Fragment fragment) {
            // The fragment must be supplied before build. A null is rejected immediately.
            if (fragment == null) throw new NullPointerException("fragment");
            this.fragment = fragment;
            return this;
        }

        @Override
        public FragmentComponent build() {
            // Skipping fragment(...) makes build throw instead of returning a component.
            if (fragment == null) throw new IllegalStateException(Fragment.class.getCanonicalName() + " must be set");
            return new FragmentCImpl();
        }
    }

    private final class FragmentCImpl implements GeneratedComponent, FragmentComponent,
            AccountProfileDetailFragmentInjector,
            AccountProfileListFragment_GeneratedInjector,
            AccountProfileUserGuideFragment_GeneratedInjector,
            DefaultViewModelFactories.FragmentEntryPoint {
        @Override
        public void injectAccountProfileDetailFragment(AccountProfileDetailFragment fragment) {
        }

        @Override
        public void injectAccountProfileListFragment(AccountProfileListFragment fragment) {
        }

        @Override
        public void injectAccountProfileUserGuideFragment(AccountProfileUserGuideFragment fragment) {
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            // Built the same way as the activity's, so view models requested from a fragment come
            // from the same map and key set.
            return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
                    application(), hiltViewModelKeys(), new ViewModelCBuilder());
        }
    }

    private final class ViewModelCBuilder implements ViewModelComponentBuilder {
        private SavedStateHandle savedStateHandle;

        @Override
        public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
            // Hilt passes the view model's SavedStateHandle here before calling build. A null is
            // refused.
            if (handle == null) throw new NullPointerException("handle");
            this.savedStateHandle = handle;
            return this;
        }

        @Override
        public ViewModelComponent build() {
            // Building without a handle throws, so every view-model component is made with one.
            if (savedStateHandle == null) {
                throw new IllegalStateException(SavedStateHandle.class.getCanonicalName() + " must be set");
            }
            return new ViewModelCImpl();
        }
    }

    private final class ViewModelCImpl implements GeneratedComponent, ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint {
        @Override
        public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
            // Builds a new map on every call. Its keys match hiltViewModelKeys, so Hilt finds a
            // provider for each name it routes here.
            Map<String, Provider<ViewModel>> map = new HashMap<>();
            map.put(AccountProfileLoadingViewModel.class.getName(),
                    () -> new AccountProfileLoadingViewModel(accountProfileRepository()));
            map.put(AccountProfileViewModel.class.getName(),
                    () -> new AccountProfileViewModel(accountProfileRepository()));
            return map;
        }
    }
}
