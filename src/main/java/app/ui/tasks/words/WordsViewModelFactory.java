/*
 * Creates a WordsViewModel for a SavedStateHandle, taking a repository, a preferences manager and
 * a string provider from their providers. Each create call asks every provider again, so whether
 * instances are shared between view models depends on how those providers are scoped.
 */
package app.ui.tasks.words;

import app.repository.PreferencesManager;
import app.repository.Repository;
import app.resources.StringProvider;

import dallavik.durumsozleri.ui.words.WordsViewModel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import javax.inject.Provider;

public final class WordsViewModelFactory implements ViewModelAssistedFactory {
    public final Provider<Repository> wordRepositoryProvider;
    public final Provider<PreferencesManager> preferencesProvider;
    public final Provider<StringProvider> stringProviderProvider;

    @Override
    public ViewModel create(SavedStateHandle handle) {
        // Argument order must match the WordsViewModel constructor: repository, preferences,
        // strings, then the handle. A swap of the first three would fail to compile only if their
        // types differ.
        return new WordsViewModel(
                wordRepositoryProvider.get(),
                preferencesProvider.get(),
                stringProviderProvider.get(),
                handle
        );
    }

    public WordsViewModelFactory(Provider<Repository> wordRepositoryProvider, Provider<PreferencesManager> preferencesProvider, Provider<StringProvider> stringProviderProvider) {
        this.wordRepositoryProvider = wordRepositoryProvider;
        this.preferencesProvider = preferencesProvider;
        this.stringProviderProvider = stringProviderProvider;
    }
}
