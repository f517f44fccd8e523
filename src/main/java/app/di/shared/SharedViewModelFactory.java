/*
 * Hilt assisted factory that builds a SharedViewModel from a Repository, which it reads from its
 * provider on each create call.
 */
package app.di.shared;

import app.repository.Repository;

import dallavik.durumsozleri.ui.shared.SharedViewModel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import javax.inject.Provider;

public final class SharedViewModelFactory implements ViewModelAssistedFactory {
    public final Provider<Repository> repositoryProvider;

    public SharedViewModelFactory(Provider<Repository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public ViewModel create(SavedStateHandle handle
    ) {
        // The SavedStateHandle is ignored; SharedViewModel gets only the repository.
        return new SharedViewModel(repositoryProvider.get());
    }
}
