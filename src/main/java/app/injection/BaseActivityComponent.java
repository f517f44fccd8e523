/*
 * Gathers the activity-level contracts into one base type that ActivityComponentImpl implements:
 * Hilt's activity component, the view model factory and fragment builder entry points, and the
 * injectors for the two activities.
 */
package app.injection;

import app.base.MainActivityInjector;
import app.notification.NotificationActivityInjectorEntry;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

public abstract class BaseActivityComponent implements ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent,
        MainActivityInjector, NotificationActivityInjectorEntry {
}
