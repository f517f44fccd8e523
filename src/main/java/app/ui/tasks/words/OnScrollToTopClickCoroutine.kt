/*
 * Handles a scroll-to-top click by sending the Idle event on the view model's event channel.
 */
package app.ui.tasks.words

import androidx.lifecycle.viewModelScope
import dallavik.durumsozleri.ui.words.WordsViewModel
import kotlinx.coroutines.launch
import dallavik.durumsozleri.ui.words.WordsViewModel.Event

fun WordsViewModel.onScrollToTopClick() = viewModelScope.launch {
    eventsChannel.send(Event.Idle)
}
