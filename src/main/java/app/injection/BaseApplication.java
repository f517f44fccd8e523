/*
 * Supplies the application component through Hilt's ApplicationComponentManager, whose supplier
 * builds an AppComponentImpl around this Application. generatedComponent() returns the component
 * held by that manager. onCreate runs the application injector before super.onCreate(), so
 * injection is finished before the rest of Application setup runs.
 */
package app.injection;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

import dallavik.durumsozleri.SozlerApp;

public abstract class BaseApplication extends Application implements GeneratedComponentManager<Object> {

    /**
     * The manager calls this supplier on the first generatedComponent() request and keeps the
     * result. The cast in onCreate requires this instance to be the application class that the
     * injector accepts.
     */
    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(
            new ComponentSupplier() {
                @Override
                public Object get() {
                    return new AppComponentImpl(new ApplicationContextModule(BaseApplication.this));
                }
            });

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        ((AppInjector) componentManager.generatedComponent()).inject((SozlerApp) this);
        super.onCreate();
    }
}
