// Stand-in for androidx.hilt:hilt-lifecycle-viewmodel 1.0.0-alpha03 (not served here): view models named in the map are built by
// their assisted factory with a SavedStateHandle, all others by the delegate. The constructor is public here (package-private there).
package androidx.hilt.lifecycle;

import android.os.Bundle;

import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModel;
import androidx.savedstate.SavedStateRegistryOwner;

import java.util.Map;

import javax.inject.Provider;

public final class HiltViewModelFactory extends AbstractSavedStateViewModelFactory {
    private final SavedStateViewModelFactory mDelegateFactory;
    private final Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> mViewModelFactories;

    public HiltViewModelFactory(SavedStateRegistryOwner owner, Bundle defaultArgs, SavedStateViewModelFactory delegateFactory,
            Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> viewModelFactories) {
        super(owner, defaultArgs);
        mDelegateFactory = delegateFactory;
        mViewModelFactories = viewModelFactories;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected <T extends ViewModel> T create(String key, Class<T> modelClass, SavedStateHandle handle) {
        Provider<ViewModelAssistedFactory<? extends ViewModel>> factoryProvider = mViewModelFactories.get(modelClass.getCanonicalName());
        // A class missing from the map goes to the delegate factory in this stub, unlike the
        // library's factory, which throws IllegalStateException because the class is not in the
        // assisted-factory map.
        if (factoryProvider == null) {
            return mDelegateFactory.create(modelClass);
        }
        return (T) factoryProvider.get().create(handle);
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        if (mViewModelFactories.containsKey(modelClass.getCanonicalName())) {
            return super.create(modelClass);
        }
        return mDelegateFactory.create(modelClass);
    }
}
