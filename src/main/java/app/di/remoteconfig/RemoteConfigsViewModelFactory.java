package app.di.remoteconfig;

import app.repository.PreferencesManager;
import app.repository.Repository;

import dallavik.durumsozleri.ui.remote_configs.RemoteConfigsViewModel;

import h.o.a.b;
import h.r.m0;
import h.r.p0;

/**
 * Builds a RemoteConfigsViewModel from two providers and, unlike the shared and suggestion
 * factories, passes the handle received by a through to the model.
 */
public final class RemoteConfigsViewModelFactory implements b {

    public final j.a.a<Repository> repositoryProvider;

    public final j.a.a<PreferencesManager> preferencesProvider;

    public RemoteConfigsViewModelFactory(j.a.a<Repository> repositoryProvider,
        j.a.a<PreferencesManager> preferencesProvider) {
        this.repositoryProvider = repositoryProvider;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public p0 a(m0 handle
        ) {
        // Both providers are read on each call to a, not when the factory is constructed.
        return new RemoteConfigsViewModel(repositoryProvider.get(), preferencesProvider.get(), handle);
    }
}
