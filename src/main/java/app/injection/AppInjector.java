/*
 * Injection hook that BaseApplication.onCreate calls on the application component.
 */
package app.injection;

import dallavik.durumsozleri.SozlerApp;

public interface AppInjector {
    void inject(SozlerApp application);
}
