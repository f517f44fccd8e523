package app.suggestion;

import app.repository.Repository;

import dallavik.durumsozleri.ui.suggestion.SuggestionViewModel;

import h.r.m0;
import h.r.p0;

public final class SuggestionViewModelFactory implements h.o.a.b {

    public final j.a.a<Repository> repositoryProvider;

    public SuggestionViewModelFactory(j.a.a<Repository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public p0 a(m0 handle
    ) {
        // The handle argument is unused. Each call builds a new SuggestionViewModel from the
        // repository provider.
        return new SuggestionViewModel(repositoryProvider.get());
    }
}
