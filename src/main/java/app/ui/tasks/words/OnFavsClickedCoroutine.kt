package app.ui.tasks.words

import dallavik.durumsozleri.ui.words.WordsViewModel
import dallavik.durumsozleri.ui.words.WordsViewModel.Event

suspend fun WordsViewModel.onFavsClicked() {
    // The favourites flag is stored before the navigation event is sent.
    preferencesManager.updateShowFavs(1)
    eventsChannel.send(Event.NavigateToSelf(repository.favoritesCategory))
}
