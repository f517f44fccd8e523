/*
 * Sends an event that asks the screen to show the report dialog for the given word.
 */
package app.ui.tasks.words

import dallavik.durumsozleri.data.db.Word
import androidx.lifecycle.viewModelScope
import dallavik.durumsozleri.ui.words.WordsViewModel
import kotlinx.coroutines.launch
import dallavik.durumsozleri.ui.words.WordsViewModel.Event

fun WordsViewModel.onReportClick(word: Word) = viewModelScope.launch {
    eventsChannel.send(Event.ShowReportDialog(word))
}
