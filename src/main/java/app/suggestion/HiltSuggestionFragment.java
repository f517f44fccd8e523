package app.suggestion;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import d.f.b.c.f0.i_2;

import dallavik.durumsozleri.ui.suggestion.SuggestionFragment;

import h.n.d.m_2;
import h.r.r0;

/**
 * Base for SuggestionFragment. Injection happens on first attach only, whichever attach callback
 * runs first.
 */
public abstract class HiltSuggestionFragment extends m_2 implements i.a.b.b {
    public ContextWrapper contextWrapper;
    public volatile i.a.a.c.c.e_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public void W(Context context) {
        super.W(context);
        inject();
    }

    @Override
    public void V(Activity activity) {
        T = true;
        // The condition holds on the first attach, while contextWrapper is null, or when the
        // existing wrapper unwraps to this same activity.
        i_2.u(contextWrapper == null || i.a.a.c.c.e_2.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        inject();
    }

    @Override
    public Context s() {
        return contextWrapper;
    }

    // Wraps the host context once and injects this fragment through its component.
    public final void inject() {
        // contextWrapper acts as the attach-once guard. Both attach callbacks call inject, but
        // only the first one wraps and injects.
        if (contextWrapper == null) {
            contextWrapper = new i.a.a.c.c.f(super.s(), this);
            if (!injected) {
                injected = true;
                ((SuggestionFragmentInjector) d())
                    .inject((SuggestionFragment) this);
            }
        }
    }

    @Override
    public final Object d() {
        // Double-checked locking. componentManager is volatile, so a thread that skips the lock
        // still sees a fully built instance.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new i.a.a.c.c.e_2(this);
                }
            }
        }
        return componentManager.d();
    }

    @Override
    public LayoutInflater h0(Bundle savedInstanceState) {
        LayoutInflater localInflater = B();
        return LayoutInflater.from(
                new i.a.a.c.c.f(localInflater, this));
    }

    @Override
    public r0.b t() {
        return i_2.O(this);
    }

    public HiltSuggestionFragment() {
        super();
    }

    public HiltSuggestionFragment(int contentLayoutId) {
        super(contentLayoutId);
    }
}
