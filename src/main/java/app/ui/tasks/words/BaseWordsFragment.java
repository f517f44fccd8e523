package app.ui.tasks.words;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import d.f.b.c.f0.i_2;

import dallavik.durumsozleri.ui.words.WordsFragment;

import h.n.d.m_2;
import h.r.r0;

public abstract class BaseWordsFragment extends m_2 implements i.a.b.b {
    public ContextWrapper componentContext;

    public volatile i.a.a.c.c.e_2 generatedComponentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public BaseWordsFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    public BaseWordsFragment() {
    }

    @Override
    public void W(Context context) {
        super.W(context);
        inject();
    }

    @Override
    public void V(Activity activity) {
        // Sets T directly and injects here too. This is harmless because inject() acts only while
        // componentContext is still null.
        T = true;
        ContextWrapper contextWrapper = componentContext;
        // A first attach passes because the wrapper is null. A later attach must come from the
        // same activity the wrapper was built on, or the check fails.
        boolean sameContext = contextWrapper == null || i.a.a.c.c.e_2.b(contextWrapper) == activity;
        i_2.u(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        inject();
    }

    @Override
    public LayoutInflater h0(Bundle savedInstanceState) {
        // Inflation uses the wrapped context, so this fragment's views see the same wrapper as
        // s().
        LayoutInflater cloneInContext =
                LayoutInflater.from(new i.a.a.c.c.f(B(), this));
        return cloneInContext;
    }

    public final void inject() {
        // componentContext doubles as the done marker: once set, later attaches skip both wrapping
        // and injection.
        if (componentContext == null) {
            componentContext = new i.a.a.c.c.f(super.s(), this);
            if (!injected) {
                injected = true;
                ((WordsFragmentInjector) d()).injectWordsFragment((WordsFragment) this);
            }
        }
    }

    @Override
    public final Object d() {
        if (generatedComponentManager == null) {
            synchronized (componentManagerLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new i.a.a.c.c.e_2(this);
                }
            }
        }
        return generatedComponentManager.d();
    }

    @Override
    public Context s() {
        // Null until the first attach runs inject().
        return componentContext;
    }

    @Override
    public r0.b t() {
        return i_2.O(this);
    }
}
