/*
 * Builds the notification words view model from a repository, a preferences manager and the
 * saved-state handle passed to create.
 */
package app.notification;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import javax.inject.Provider;

import app.repository.PreferencesManager;
import app.repository.Repository;

import dallavik.durumsozleri.ui.notification.NotificationWordsViewModel;

public final class NotificationViewModelFactory implements ViewModelAssistedFactory {

    public final Provider<Repository> repositoryProvider;
    public final Provider<PreferencesManager> preferencesProvider;

    public NotificationViewModelFactory(Provider<Repository> repositoryProvider, Provider<PreferencesManager> preferencesProvider) {
        this.repositoryProvider = repositoryProvider;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public ViewModel create(SavedStateHandle handle) {
        return new NotificationWordsViewModel(
                repositoryProvider.get(),
                preferencesProvider.get(),
                handle);
    }
}
