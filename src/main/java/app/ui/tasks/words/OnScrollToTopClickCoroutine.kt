package app.ui.tasks.words

import dallavik.durumsozleri.ui.words.WordsViewModel
import dallavik.durumsozleri.ui.words.WordsViewModel.Event

suspend fun WordsViewModel.onScrollToTopClick() {
    // Sends only the Idle event; no scrolling happens in this function.
    eventsChannel.send(Event.Idle)
}
