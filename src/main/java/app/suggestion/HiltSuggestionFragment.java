/*
 * Base fragment that wires SuggestionFragment into Hilt. On attach it wraps the host context and
 * then, once only, injects the fragment through the component of a lazily built
 * FragmentComponentManager. getContext and the layout inflater both hand out wrapped contexts, and
 * the default ViewModel factory comes from Hilt.
 */
package app.suggestion;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import dallavik.durumsozleri.ui.suggestion.SuggestionFragment;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

public abstract class HiltSuggestionFragment extends Fragment implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    /**
     * volatile so that the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Re-attaching is allowed only to the activity behind the existing wrapper; a different
        // one fails the check.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        inject();
    }

    @Override
    public Context getContext() {
        return contextWrapper;
    }

    // Wraps the host context once and injects this fragment through its component.
    public final void inject() {
        if (contextWrapper == null) {
            // super.getContext is needed because this class's getContext returns contextWrapper,
            // which is still null here.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Both onAttach overloads call inject; the null check and this flag keep injection to
            // one time.
            if (!injected) {
                // The cast fails with ClassCastException unless this object is a
                // SuggestionFragment and the component implements SuggestionFragmentInjector.
                injected = true;
                ((SuggestionFragmentInjector) generatedComponent())
                    .inject((SuggestionFragment) this);
            }
        }
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call builds a new wrapper around the inflater, and the returned inflater gives
        // inflated views that wrapped context.
        return LayoutInflater.from(
                FragmentComponentManager.createContextWrapper(localInflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this);
    }

    public HiltSuggestionFragment() {
        super();
    }

    public HiltSuggestionFragment(int contentLayoutId) {
        super(contentLayoutId);
    }
}
