package app.base;

import d.f.b.c.f0.i_2;

import h.b.k.h_2;
import h.r.r0;

public abstract class BaseActivity extends h_2 implements i.a.b.b {
    public volatile i.a.a.c.c.a componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public BaseActivity() {
        m(new ActivityContextListener(this));
    }

    @Override
    public final Object d() {
        // Double-checked locking: the volatile field lets the unlocked read see a fully built
        // manager, and the lock stops two being created.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new i.a.a.c.c.a(this);
                }
            }
        }
        return componentManager.d();
    }

    @Override
    public r0.b o() {
        return i_2.L(this);
    }
}
