/*
 * Sets the show-favourites value to 1, then asks the screen to navigate to itself with the
 * favorites category.
 */
package app.ui.tasks.words

import androidx.lifecycle.viewModelScope
import dallavik.durumsozleri.ui.words.WordsViewModel
import kotlinx.coroutines.launch
import dallavik.durumsozleri.ui.words.WordsViewModel.Event

fun WordsViewModel.onFavsClicked() = viewModelScope.launch {
    preferencesManager.updateShowFavs(1)
    eventsChannel.send(Event.NavigateToSelf(repository.favoritesCategory))
}
