/*
 * Provides Hilt injection for the categories fragment by lazily building a fragment component and
 * injecting the concrete fragment on first attach. Both onAttach overloads call injectIfNeeded,
 * which creates the context wrapper once and guards injection with the injected flag. getContext
 * returns that wrapper, so it is null until the fragment is attached. Layout inflaters are wrapped
 * the same way, and view models come from Hilt's fragment factory.
 */
package app.categories.tasks;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import dallavik.durumsozleri.ui.categories.CategoriesFragment;

public abstract class CategoriesFragmentBase extends Fragment implements
        GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;

    public boolean injected = false;
    public final Object componentLock = new Object();
    public volatile FragmentComponentManager componentManager;

    public CategoriesFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    public CategoriesFragmentBase() {}

    @Override
    public Context getContext() {
        return contextWrapper;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Rejects a second attach to a different activity, because the wrapper and component were
        // built for the first one.
        dagger.hilt.internal.Preconditions.checkState(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        // Wraps the inflater so inflated views can reach this fragment's component.
        return LayoutInflater.from(
                FragmentComponentManager.createContextWrapper(localInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets other threads see a fully built manager
        // without taking the lock once it is set.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void injectIfNeeded() {
        // Both onAttach overloads can run for the same attach; the null check makes the second
        // call do nothing.
        if (contextWrapper == null) {
            Context parentContext = super.getContext();
            contextWrapper =
                    FragmentComponentManager.createContextWrapper(
                            parentContext, this);
            // The cast below requires this object to be a CategoriesFragment; any other subclass
            // would fail with a ClassCastException.
            if (!injected) {
                injected = true;
                ((CategoriesFragmentInjector) generatedComponent())
                        .inject((CategoriesFragment) this);
            }
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this);
    }
}
