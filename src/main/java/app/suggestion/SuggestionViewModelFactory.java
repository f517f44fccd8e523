/*
 * Hilt assisted factory that builds a SuggestionViewModel, taking a Repository from its provider
 * on each create call.
 */
package app.suggestion;

import app.repository.Repository;

import dallavik.durumsozleri.ui.suggestion.SuggestionViewModel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import javax.inject.Provider;

public final class SuggestionViewModelFactory implements ViewModelAssistedFactory {

    public final Provider<Repository> repositoryProvider;

    public SuggestionViewModelFactory(Provider<Repository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public ViewModel create(SavedStateHandle handle
    ) {
        // The handle passed to create is dropped, so no saved state reaches this model.
        return new SuggestionViewModel(repositoryProvider.get());
    }
}
