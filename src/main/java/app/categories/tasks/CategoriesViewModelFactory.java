/*
 * Builds the categories view model from a repository, a preferences manager and the saved-state
 * handle supplied by the caller.
 */
package app.categories.tasks;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import javax.inject.Provider;

import app.repository.PreferencesManager;
import app.repository.Repository;

import dallavik.durumsozleri.ui.categories.CategoriesViewModel;

public final class CategoriesViewModelFactory implements ViewModelAssistedFactory {

    public final Provider<Repository> repositoryProvider;
    public final Provider<PreferencesManager> preferencesProvider;

    public CategoriesViewModelFactory(Provider<Repository> repositoryProvider, Provider<PreferencesManager> preferencesProvider) {
        this.repositoryProvider = repositoryProvider;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public ViewModel create(SavedStateHandle handle) {
        return new CategoriesViewModel(
                repositoryProvider.get(),
                preferencesProvider.get(),
                handle);
    }
}
