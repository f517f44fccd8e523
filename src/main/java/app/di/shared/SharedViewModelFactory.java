package app.di.shared;

import app.repository.Repository;

import dallavik.durumsozleri.ui.shared.SharedViewModel;

import h.o.a.b;
import h.r.m0;
import h.r.p0;

public final class SharedViewModelFactory implements b {
    public final j.a.a<Repository> repositoryProvider;

    public SharedViewModelFactory(j.a.a<Repository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public p0 a(m0 handle
    ) {
        // The handle argument is ignored, so only the repository reaches SharedViewModel.
        return new SharedViewModel(repositoryProvider.get());
    }
}
