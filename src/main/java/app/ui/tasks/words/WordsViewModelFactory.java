package app.ui.tasks.words;

import app.repository.PreferencesManager;
import app.repository.Repository;
import app.resources.StringProvider;

import dallavik.durumsozleri.ui.words.WordsViewModel;

import h.r.m0;
import h.r.p0;

public final class WordsViewModelFactory implements h.o.a.b {
    public final j.a.a<Repository> wordRepositoryProvider;
    public final j.a.a<PreferencesManager> preferencesProvider;
    public final j.a.a<StringProvider> stringProviderProvider;

    @Override
    public p0 a(m0 handle) {
        return new WordsViewModel(
                wordRepositoryProvider.get(),
                preferencesProvider.get(),
                stringProviderProvider.get(),
                handle
        );
    }

    public WordsViewModelFactory(j.a.a<Repository> wordRepositoryProvider, j.a.a<PreferencesManager> preferencesProvider, j.a.a<StringProvider> stringProviderProvider) {
        this.wordRepositoryProvider = wordRepositoryProvider;
        this.preferencesProvider = preferencesProvider;
        this.stringProviderProvider = stringProviderProvider;
    }
}
