package app.injection;

import app.base.MainActivityInjector;
import app.notification.NotificationActivityInjectorEntry;

import i.a.a.c.b.a;

/**
 * Activity-level contract; ActivityComponentImpl supplies both activity injectors and the factory
 * sets.
 */
public abstract class BaseActivityComponent implements a, i.a.a.c.c.e_2.a, i.a.b.a,
        MainActivityInjector, NotificationActivityInjectorEntry {
}
