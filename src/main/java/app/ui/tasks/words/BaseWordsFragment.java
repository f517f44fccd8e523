/*
 * Attaches a words fragment to Hilt. On attach, inject wraps the host context with
 * FragmentComponentManager and injects the fragment once through WordsFragmentInjector. The
 * wrapper is stored in componentContext and returned by getContext, and onGetLayoutInflater wraps
 * the inflater's context the same way. The component manager is built lazily under a lock and
 * reused afterwards. Both onAttach overloads call inject, and the Activity overload also checks
 * that a repeat attach is to the same activity.
 */
package app.ui.tasks.words;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import dallavik.durumsozleri.ui.words.WordsFragment;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

public abstract class BaseWordsFragment extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Null until inject first runs, and getContext returns it as is, so getContext gives null
     * before the first attach.
     */
    public ContextWrapper componentContext;

    public volatile FragmentComponentManager generatedComponentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public BaseWordsFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    public BaseWordsFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        // Calls super and injects here too. This is harmless because inject() acts only while
        // componentContext is still null.
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // A null wrapper means this is the first attach, so any activity passes. Otherwise the
        // activity behind the wrapper must be the very same instance.
        boolean sameContext = contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity;
        Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Inflation uses the wrapped context, so this fragment's views see the same wrapper as
        // getContext().
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(
                super.onGetLayoutInflater(savedInstanceState), this));
    }

    public final void inject() {
        if (componentContext == null) {
            // super.getContext() is needed because this class's getContext returns
            // componentContext, which is still null here.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            if (!injected) {
                injected = true;
                ((WordsFragmentInjector) generatedComponent()).injectWordsFragment((WordsFragment) this);
            }
        }
    }

    @Override
    public final Object generatedComponent() {
        if (generatedComponentManager == null) {
            synchronized (componentManagerLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponentManager.generatedComponent();
    }

    @Override
    public Context getContext() {
        // Returns the Hilt wrapper rather than the raw host context, and null until inject has
        // run.
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this);
    }
}
