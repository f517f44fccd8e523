package app.di.remoteconfig;

import app.repository.PreferencesManager;
import app.repository.Repository;

import dallavik.durumsozleri.ui.remote_configs.RemoteConfigsViewModel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import javax.inject.Provider;

/**
 * Builds a RemoteConfigsViewModel from two providers and, unlike the shared and suggestion
 * factories, passes the handle received by create through to the model.
 */
public final class RemoteConfigsViewModelFactory implements ViewModelAssistedFactory {

    public final Provider<Repository> repositoryProvider;

    public final Provider<PreferencesManager> preferencesProvider;

    public RemoteConfigsViewModelFactory(Provider<Repository> repositoryProvider,
        Provider<PreferencesManager> preferencesProvider) {
        this.repositoryProvider = repositoryProvider;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public ViewModel create(SavedStateHandle handle
        ) {
        // Both providers are read on each call to create, not when the factory is constructed.
        return new RemoteConfigsViewModel(repositoryProvider.get(), preferencesProvider.get(), handle);
    }
}
