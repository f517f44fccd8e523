package app.ui.tasks.words

import dallavik.durumsozleri.data.db.Word
import dallavik.durumsozleri.ui.words.WordsViewModel
import dallavik.durumsozleri.ui.words.WordsViewModel.Event

suspend fun WordsViewModel.onReportClick(word: Word) {
    // Only queues the event; this function shows no dialog itself.
    eventsChannel.send(Event.ShowReportDialog(word))
}
