/*
 * Builds the app's object graph as a tree of nested components. The application-level object holds
 * singletons that are created lazily: a supervisor coroutine scope, the word database, the API
 * service, the repository, preferences and strings. Each retained component holds a lifecycle, and
 * each activity or fragment component builds view model factories on demand. Every singleton
 * getter uses double-checked locking over a volatile field that starts as a MemoizedSentinel, so
 * later reads return the stored instance without taking a lock. Control runs from BaseApplication,
 * which creates this object, through the retained, activity and fragment builders down to
 * getHiltInternalFactoryFactory.
 */
package app.injection;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.hilt.lifecycle.HiltViewModelFactory;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;

import app.categories.tasks.CategoriesViewModelFactory;
import app.data.remote.ApiService;
import app.di.remoteconfig.RemoteConfigsViewModelFactory;
import app.di.shared.SharedViewModelFactory;
import app.notification.NotificationViewModelFactory;
import app.repository.PreferencesManager;
import app.repository.Repository;
import app.resources.StringProvider;
import app.suggestion.SuggestionViewModelFactory;
import app.ui.tasks.words.WordsViewModelFactory;

import dagger.internal.Preconditions;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.MemoizedSentinel;

import dallavik.durumsozleri.SozlerApp;
import dallavik.durumsozleri.di.AppModule;
import dallavik.durumsozleri.data.db.WordDatabase;
import dallavik.durumsozleri.ui.MainActivity;
import dallavik.durumsozleri.ui.categories.CategoriesFragment;
import dallavik.durumsozleri.ui.notification.NotificationActivity;
import dallavik.durumsozleri.ui.suggestion.SuggestionFragment;
import dallavik.durumsozleri.ui.words.WordsFragment;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.SupervisorKt;

public final class AppComponentImpl extends BaseAppComponent {

  /**
   * Each memoized field starts with its own sentinel object, and that object is also the lock for
   * the field's first creation. Building the database therefore never waits on a thread that is
   * building preferences.
   */
  public volatile Object applicationScope = new MemoizedSentinel();

  public volatile Object database = new MemoizedSentinel();

  public volatile Object apiService = new MemoizedSentinel();

  public volatile Object repository = new MemoizedSentinel();

  public volatile Object preferencesManager = new MemoizedSentinel();

  public volatile Object stringProvider = new MemoizedSentinel();

  /**
   * These Provider fields are filled without a lock. Two threads racing can each build a
   * SwitchingProvider, but both delegate to the same memoized getter, so callers still get one
   * shared instance.
   */
  public volatile Provider<Repository> repositoryProvider;

  public volatile Provider<PreferencesManager> preferencesProvider;

  public volatile Provider<WordDatabase> databaseProvider;

  public volatile Provider<StringProvider> stringProviderProvider;

  /**
   * Wraps the Application; every application and context lookup in this file reads from this
   * module.
   */
  public final ApplicationContextModule applicationContextModule;

  public AppComponentImpl(ApplicationContextModule applicationContextModuleParam) {
    this.applicationContextModule = applicationContextModuleParam;
  }

  // Each memoized value is created once; the sentinel marks "not created yet".
  public static PreferencesManager getPreferencesManager(AppComponentImpl component) {
    // The static form takes the component explicitly, and callers pass AppComponentImpl.this. The
    // context is checked non-null before PreferencesManager is built around it.
    Object local = component.preferencesManager;
    // Fast path: once the field holds a real instance, no lock is taken.
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        // Re-read under the lock: another thread may have finished creation while this one waited,
        // and this second check stops a second instance from being built.
        local = component.preferencesManager;
        if (local instanceof MemoizedSentinel) {
          Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule);
          Preconditions.checkNotNullFromProvides(context);
          local = new PreferencesManager(context);
          // reentrantCheck returns the new instance for storing, but throws if a recursive call
          // during construction already stored a different one.
          component.preferencesManager = DoubleCheck.reentrantCheck(component.preferencesManager, local);
        }
      }
    }
    return (PreferencesManager) local;
  }

  /**
   * The qualified creation selects the application-level SwitchingProvider, so id 0 means the
   * repository here, not the categories factory.
   */
  public static Provider<Repository> getRepositoryProvider(AppComponentImpl component) {
    Provider<Repository> provider = component.repositoryProvider;
    if (provider == null) {
      provider = component.new SwitchingProvider<>(0);
      component.repositoryProvider = provider;
    }
    return provider;
  }

  /**
   * Same lazy pattern as getRepositoryProvider; id 2 of the application-level provider resolves to
   * getPreferencesManager.
   */
  public static Provider<PreferencesManager> getPreferencesProvider(AppComponentImpl component) {
    Provider<PreferencesManager> provider = component.preferencesProvider;
    if (provider == null) {
      provider = component.new SwitchingProvider<>(2);
      component.preferencesProvider = provider;
    }
    return provider;
  }

  /**
   * One scope is shared by the database callback and the repository.
   */
  public final CoroutineScope getApplicationScope() {
    Object local = applicationScope;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = applicationScope;
        if (local instanceof MemoizedSentinel) {
          // SupervisorJob(null) has no parent job, so a failing child coroutine cancels neither
          // the scope nor its other children.
          local = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null));
          Preconditions.checkNotNullFromProvides(local);
          applicationScope = DoubleCheck.reentrantCheck(applicationScope, local);
        }
      }
    }
    return (CoroutineScope) local;
  }

  /**
   * Creates the database through AppModule and passes it a callback. The callback holds the shared
   * scope and a Provider of this same database (application id 1).
   */
  public final WordDatabase getDatabase() {
    Object local = database;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = database;
        if (local instanceof MemoizedSentinel) {
          Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule);
          // The callback gets a Provider rather than the instance, because the instance does not
          // exist yet. Calling get() before provideDatabase returns would re-enter this getter
          // while the field still holds the sentinel, so get() must only be used after
          // construction.
          Provider<WordDatabase> provider = databaseProvider;
          if (provider == null) {
            provider = new SwitchingProvider<>(1);
            databaseProvider = provider;
          }
          // While the database lock is held, this takes the scope's lock. Through getRepository
          // the nested order is repository, then database, then scope.
          CoroutineScope scope = getApplicationScope();
          local = AppModule.provideDatabase(application, new WordDatabase.Callback(provider, scope));
          database = DoubleCheck.reentrantCheck(database, local);
        }
      }
    }
    return (WordDatabase) local;
  }

  /**
   * Called only from getRepository, so the API service is built the first time the repository is
   * built.
   */
  private ApiService getApiService() {
    Object local = apiService;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = apiService;
        if (local instanceof MemoizedSentinel) {
          local = AppModule.provideWordsApi();
          apiService = DoubleCheck.reentrantCheck(apiService, local);
        }
      }
    }
    return (ApiService) local;
  }

  private Repository getRepository() {
    Object local = repository;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = repository;
        if (local instanceof MemoizedSentinel) {
          // Creating the repository forces the database, the API service and the scope into
          // existence, in that order, if they are not built yet.
          local = new Repository(getDatabase(),
              getApiService(), getApplicationScope());
          Preconditions.checkNotNullFromProvides(local);
          repository = DoubleCheck.reentrantCheck(repository, local);
        }
      }
    }
    return (Repository) local;
  }

  /**
   * The StringProvider is memoized in its own field and is id 3 of the app-level
   * SwitchingProvider.
   */
  private StringProvider getStringProvider() {
    Object local = stringProvider;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = stringProvider;
        if (local instanceof MemoizedSentinel) {
          Context context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule);
          Preconditions.checkNotNullFromProvides(context);
          local = new StringProvider(context);
          stringProvider = DoubleCheck.reentrantCheck(stringProvider, local);
        }
      }
    }
    return (StringProvider) local;
  }

  /**
   * Empty: no fields are injected into the application, though BaseApplication.onCreate still
   * calls this method before super.onCreate().
   */
  @Override
  public void inject(SozlerApp application) {
  }

  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return new ActivityRetainedComponentBuilderImpl();
  }

  // Resolves application-wide bindings by id: 0 repository, 1 database, 2 preferences, 3 strings.
  public final class SwitchingProvider<T> implements Provider<T> {
    public final int id;

    public SwitchingProvider(int id) {
      this.id = id;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
      // Each case delegates to a memoized getter, so repeated get() calls return the same
      // instance. An id outside 0 to 3 throws AssertionError.
      switch (id) {
        case 0:
        return (T) getRepository();

        case 1:
        return (T) getDatabase();

        case 2:
        return (T) getPreferencesManager(AppComponentImpl.this);

        case 3:
        return (T) getStringProvider();

        default: throw new AssertionError(id);
      }
    }
  }

  public final class ActivityRetainedComponentImpl extends BaseActivityRetainedComponent {
    /**
     * Memoized per retained component, not per application: each retained component gets its own
     * lifecycle object.
     */
    public volatile Object lifecycle = new MemoizedSentinel();

    public ActivityRetainedComponentImpl() {
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      Object local = lifecycle;
      if (local instanceof MemoizedSentinel) {
        synchronized (local) {
          local = lifecycle;
          if (local instanceof MemoizedSentinel) {
            local = ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();
            lifecycle = DoubleCheck.reentrantCheck(lifecycle, local);
          }
        }
      }
      return (ActivityRetainedLifecycle) local;
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Returns a new builder on each call; each build() gives an activity component bound to the
      // activity that was passed in.
      return new ActivityComponentBuilderImpl();
    }

    public final class ViewModelComponentImpl extends BaseViewModelComponent {
      /**
       * The handle is accepted and dropped. This component's view model map is empty, so view
       * models come from the assisted factories in ActivityComponentImpl instead.
       */
      public ViewModelComponentImpl(SavedStateHandle savedStateHandle) {
      }

      @Override
      public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
        return Collections.emptyMap();
      }
    }

    public final class ViewModelComponentBuilderImpl implements ViewModelComponentBuilder {
      public SavedStateHandle savedStateHandle;

      public ViewModelComponentBuilderImpl() {
      }

      @Override
      public ViewModelComponentBuilderImpl savedStateHandle(SavedStateHandle handle) {
        // Returns this so the setter can be chained before build().
        savedStateHandle = handle;
        return this;
      }

      @Override
      public ViewModelComponentImpl build() {
        return new ViewModelComponentImpl(savedStateHandle);
      }
    }

    public final class ActivityComponentImpl extends BaseActivityComponent {
      /**
       * One cached Provider per view model factory, so repeated getViewModelMap calls reuse the
       * same Provider objects. Each get() on them still builds a new factory.
       */
      public volatile Provider<CategoriesViewModelFactory> categoriesViewModelFactoryProvider;

      public volatile Provider<NotificationViewModelFactory> notificationViewModelFactoryProvider;

      public volatile Provider<RemoteConfigsViewModelFactory> remoteConfigsViewModelFactoryProvider;

      public volatile Provider<SharedViewModelFactory> sharedViewModelFactoryProvider;

      public volatile Provider<SuggestionViewModelFactory> suggestionViewModelFactoryProvider;

      public volatile Provider<WordsViewModelFactory> wordsViewModelFactoryProvider;

      public final Activity activity;

      public ActivityComponentImpl(Activity activity) {
        this.activity = activity;
      }

      @Override
      public InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Combines an empty key set, a new view model component builder and the activity's single
        // HiltViewModelFactory. The fragment factory set is empty at activity level.
        Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(AppComponentImpl.this.applicationContextModule);
        Set<String> keySet = Collections.emptySet();
        ViewModelComponentBuilderImpl viewModelComponentBuilder = new ViewModelComponentBuilderImpl();
        Set<ViewModelProvider.Factory> activityFactories = getViewModelFactory();
        Set<ViewModelProvider.Factory> fragmentFactories = Collections.emptySet();
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(application, keySet, viewModelComponentBuilder, activityFactories, fragmentFactories);
      }

      @Override
      public void inject(NotificationActivity activity) {
        // Both activities get the application-wide PreferencesManager, so they share one instance.
        activity.preferencesManager = getPreferencesManager(AppComponentImpl.this);
      }

      @Override
      public void injectMainActivity(MainActivity activity) {
        activity.preferencesManager = getPreferencesManager(AppComponentImpl.this);
      }

      /**
       * Builds a new HiltViewModelFactory on every call. The activity must be a ComponentActivity,
       * or the cast below throws ClassCastException.
       */
      public final Set<ViewModelProvider.Factory> getViewModelFactory() {
        Activity currentActivity = activity;
        Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(AppComponentImpl.this.applicationContextModule);
        Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> viewModelMap = getViewModelMap();
        ComponentActivity componentActivity = (ComponentActivity) currentActivity;
        Bundle extras;
        // Intent extras become the default arguments for each SavedStateHandle. With no intent,
        // null is passed as the defaults.
        if (currentActivity.getIntent() != null) {
          extras = currentActivity.getIntent().getExtras();
        } else {
          extras = null;
        }
        SavedStateViewModelFactory delegateFactory = new SavedStateViewModelFactory(application, componentActivity, extras);
        // A view model whose class name is a key of viewModelMap is created by the matching
        // assisted factory. Any other class falls through to delegateFactory.
        HiltViewModelFactory factory = new HiltViewModelFactory(componentActivity, extras, delegateFactory, viewModelMap);
        Preconditions.checkNotNullFromProvides(factory);
        return Collections.singleton(factory);
      }

      @SuppressWarnings({"unchecked", "rawtypes"})
      public final Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> getViewModelMap() {
        // Capacity 6 matches the six entries, and a new map is built on every call. The
        // unqualified SwitchingProvider here is the activity-level one, so ids 0 to 5 must stay in
        // step with its switch.
        MapBuilder<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> builder = MapBuilder.newMapBuilder(6);
        Provider categoriesProvider = categoriesViewModelFactoryProvider;
        if (categoriesProvider == null) {
          categoriesProvider = new SwitchingProvider<>(0);
          categoriesViewModelFactoryProvider = categoriesProvider;
        }
        builder.put("dallavik.durumsozleri.ui.categories.CategoriesViewModel", categoriesProvider);
        Provider notificationProvider = notificationViewModelFactoryProvider;
        if (notificationProvider == null) {
          notificationProvider = new SwitchingProvider<>(1);
          notificationViewModelFactoryProvider = notificationProvider;
        }
        builder.put("dallavik.durumsozleri.ui.notification.NotificationWordsViewModel", notificationProvider);
        Provider remoteConfigsProvider = remoteConfigsViewModelFactoryProvider;
        if (remoteConfigsProvider == null) {
          remoteConfigsProvider = new SwitchingProvider<>(2);
          remoteConfigsViewModelFactoryProvider = remoteConfigsProvider;
        }
        builder.put("dallavik.durumsozleri.ui.remote_configs.RemoteConfigsViewModel", remoteConfigsProvider);
        Provider sharedProvider = sharedViewModelFactoryProvider;
        if (sharedProvider == null) {
          sharedProvider = new SwitchingProvider<>(3);
          sharedViewModelFactoryProvider = sharedProvider;
        }
        builder.put("dallavik.durumsozleri.ui.shared.SharedViewModel", sharedProvider);
        Provider suggestionProvider = suggestionViewModelFactoryProvider;
        if (suggestionProvider == null) {
          suggestionProvider = new SwitchingProvider<>(4);
          suggestionViewModelFactoryProvider = suggestionProvider;
        }
        builder.put("dallavik.durumsozleri.ui.suggestion.SuggestionViewModel", suggestionProvider);
        Provider wordsProvider = wordsViewModelFactoryProvider;
        if (wordsProvider == null) {
          wordsProvider = new SwitchingProvider<>(5);
          wordsViewModelFactoryProvider = wordsProvider;
        }
        // Example: a request for the words view model hits this last key. Its provider has id 5
        // and returns a WordsViewModelFactory holding the repository, preferences and string
        // providers.
        builder.put("dallavik.durumsozleri.ui.words.WordsViewModel", wordsProvider);
        return builder.build();
      }

      @Override
      public FragmentComponentBuilder fragmentComponentBuilder() {
        // Returns a new builder on each call; each build() gives a component bound to one
        // fragment.
        return new FragmentComponentBuilderImpl();
      }

      // Creates the view model factories by id, in the order of getViewModelMap().
      public final class SwitchingProvider<T> implements Provider<T> {
        public final int id;

        public SwitchingProvider(int id) {
          this.id = id;
        }

        @SuppressWarnings("unchecked")
        @Override
        public T get() {
          // Each call builds a new factory. The factories receive Providers, so the repository,
          // preferences and strings behind them stay the application singletons.
          AppComponentImpl component = AppComponentImpl.this;
          switch (id) {
            case 0: {
              // The Provider getters cache on the application component, so every factory shares
              // the same Provider objects.
              Provider<Repository> repositoryProvider = getRepositoryProvider(component);
              Provider<PreferencesManager> preferencesProvider = getPreferencesProvider(component);
              return (T) new CategoriesViewModelFactory(repositoryProvider, preferencesProvider);
            }

            case 1: {
              Provider<Repository> repositoryProvider = getRepositoryProvider(component);
              Provider<PreferencesManager> preferencesProvider = getPreferencesProvider(component);
              return (T) new NotificationViewModelFactory(repositoryProvider, preferencesProvider);
            }

            case 2: {
              Provider<Repository> repositoryProvider = getRepositoryProvider(component);
              Provider<PreferencesManager> preferencesProvider = getPreferencesProvider(component);
              return (T) new RemoteConfigsViewModelFactory(repositoryProvider, preferencesProvider);
            }

            case 3: {
              // The shared and suggestion factories need only the repository.
              Provider<Repository> repositoryProvider = getRepositoryProvider(component);
              return (T) new SharedViewModelFactory(repositoryProvider);
            }

            case 4: {
              Provider<Repository> repositoryProvider = getRepositoryProvider(component);
              return (T) new SuggestionViewModelFactory(repositoryProvider);
            }

            case 5: {
              Provider<Repository> repositoryProvider = getRepositoryProvider(component);
              Provider<PreferencesManager> preferencesProvider = getPreferencesProvider(component);
              // component.new selects the application-level SwitchingProvider, so id 3 here means
              // StringProvider, not the shared view model factory.
              Provider<StringProvider> stringProvider = component.stringProviderProvider;
              if (stringProvider == null) {
                stringProvider = component.new SwitchingProvider<>(3);
                component.stringProviderProvider = stringProvider;
              }
              return (T) new WordsViewModelFactory(repositoryProvider, preferencesProvider, stringProvider);
            }

            // Ids outside 0 to 5 throw AssertionError.
            default: throw new AssertionError(id);
          }
        }
      }

      public final class FragmentComponentImpl extends BaseFragmentComponent {
        public final Fragment fragment;

        public FragmentComponentImpl(Fragment fragment) {
          this.fragment = fragment;
        }

        @Override
        public InternalFactoryFactory getHiltInternalFactoryFactory() {
          Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(AppComponentImpl.this.applicationContextModule);
          Set<String> keySet = Collections.emptySet();
          ViewModelComponentBuilderImpl viewModelComponentBuilder = new ViewModelComponentBuilderImpl();
          // Calls back into the activity component, so each request makes a new activity-level
          // HiltViewModelFactory.
          Set<ViewModelProvider.Factory> activityFactories = ActivityComponentImpl.this.getViewModelFactory();
          Fragment currentFragment = fragment;
          Application fragmentApplication = ApplicationContextModule_ProvideApplicationFactory.provideApplication(AppComponentImpl.this.applicationContextModule);
          // The fragment factory reuses the activity component's map, so a fragment can obtain the
          // same six view models by class name.
          Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> viewModelMap = ActivityComponentImpl.this.getViewModelMap();
          Bundle arguments = currentFragment.getArguments();
          SavedStateViewModelFactory delegateFactory = new SavedStateViewModelFactory(fragmentApplication, currentFragment, arguments);
          HiltViewModelFactory factory = new HiltViewModelFactory(currentFragment, arguments, delegateFactory, viewModelMap);
          Preconditions.checkNotNullFromProvides(factory);
          Set<ViewModelProvider.Factory> fragmentFactories = Collections.singleton(factory);
          return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(application, keySet, viewModelComponentBuilder, activityFactories, fragmentFactories);
        }

        @Override
        public void injectWordsFragment(WordsFragment fragment) {
        }

        @Override
        public void inject(SuggestionFragment fragment) {
        }

        @Override
        public void inject(CategoriesFragment fragment) {
        }
      }

      public final class FragmentComponentBuilderImpl implements FragmentComponentBuilder {
        public Fragment fragment;

        public FragmentComponentBuilderImpl() {
        }

        @Override
        public FragmentComponentBuilderImpl fragment(Fragment fragment) {
          this.fragment = fragment;
          return this;
        }

        @Override
        public FragmentComponentImpl build() {
          // Passes whatever fragment was set. If fragment(...) was never called, the component
          // holds null and getHiltInternalFactoryFactory fails at getArguments.
          return new FragmentComponentImpl(fragment);
        }
      }
    }

    public final class ActivityComponentBuilderImpl implements ActivityComponentBuilder {
      public Activity activity;

      public ActivityComponentBuilderImpl() {
      }

      @Override
      public ActivityComponentBuilderImpl activity(Activity activity) {
        this.activity = activity;
        return this;
      }

      @Override
      public ActivityComponentImpl build() {
        // Same rule as for fragments: without activity(...), the component holds null and
        // getViewModelFactory fails on getIntent.
        return new ActivityComponentImpl(activity);
      }
    }
  }

  public final class ActivityRetainedComponentBuilderImpl implements ActivityRetainedComponentBuilder {
    public ActivityRetainedComponentBuilderImpl() {
    }

    @Override
    public ActivityRetainedComponentImpl build() {
      // Takes no inputs; each build() gives a new retained component.
      return new ActivityRetainedComponentImpl();
    }
  }
}
