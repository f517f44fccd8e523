package app.injection;

import i.a.b.a;

/**
 * Root contract implemented by AppComponentImpl; AppInjector adds the application entry point.
 */
public abstract class BaseAppComponent implements i.a.a.c.c.b.b_2, a, AppInjector {
}
