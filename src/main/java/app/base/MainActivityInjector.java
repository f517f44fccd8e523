package app.base;

import dallavik.durumsozleri.ui.MainActivity;

/**
 * Cast target for the component returned by generatedComponent() in ActivityContextListener.
 */
public interface MainActivityInjector {
    void injectMainActivity(MainActivity mainActivity);
}
