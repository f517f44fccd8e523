package app.injection;

import android.app.Application;

import dallavik.durumsozleri.SozlerApp;

public abstract class BaseApplication extends Application implements i.a.b.b {

    public final i.a.a.c.c.c componentManager = new i.a.a.c.c.c(
            new i.a.a.c.c.d_2() {
                @Override
                public Object get() {
                    return new AppComponentImpl(new i.a.a.c.d.a(BaseApplication.this));
                }
            });

    @Override
    public final Object d() {
        return componentManager.d();
    }

    /**
     * Injection runs before super.onCreate() and casts this to SozlerApp, so any other subclass
     * throws ClassCastException here.
     */
    @Override
    public void onCreate() {
        ((AppInjector) componentManager.d()).inject((SozlerApp) this);
        super.onCreate();
    }
}
