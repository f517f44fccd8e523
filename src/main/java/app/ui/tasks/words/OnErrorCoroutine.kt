/*
 * Tells the view to show its error view and clears the show-if-empty flag while the current
 * category still holds words.
 */
package app.ui.tasks.words

import android.util.Log
import androidx.lifecycle.viewModelScope
import dallavik.durumsozleri.ui.words.WordsViewModel
import kotlinx.coroutines.launch
import dallavik.durumsozleri.ui.words.WordsViewModel.Event
import kotlinx.coroutines.flow.collect

fun WordsViewModel.onError(searchQuery: String, showResultsIfEmpty: Boolean) = viewModelScope.launch {
    Log.d("WordsViewModel", "onError")
    repository.database.wordDao()
        .getWordCountByCategory(currentCategory.value?.id!!)
        .collect {
            // Sends once for each count the flow yields: a count of 3 sends false, and a count of
            // 0 passes showResultsIfEmpty unchanged.
            eventsChannel.send(
                Event.ShowErrorView(
                    searchQuery,
                    if (it > 0L) false else showResultsIfEmpty
                )
            )
        }
}.also {
    // The latest call alone decides: the collector started by the previous call is cancelled.
    errorJob?.cancel()
    errorJob = it
}
