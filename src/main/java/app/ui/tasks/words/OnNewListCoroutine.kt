package app.ui.tasks.words

import app.ads.ErrorCodes
import dallavik.durumsozleri.data.db.Word
import androidx.lifecycle.viewModelScope
import dallavik.durumsozleri.ui.words.WordsViewModel
import kotlinx.coroutines.launch
import dallavik.durumsozleri.ui.words.WordsViewModel.Event

fun WordsViewModel.onNewList(words: List<Word>?) = viewModelScope.launch {
    // A null list sends no events at all.
    val wordList = words ?: return@launch

    if (wordList.isNotEmpty()) {
        eventsChannel.send(Event.ShowErrorView("", false))
    }
    // An empty list sends the empty view only when the current category id is in localCategoryIds.
    if (wordList.isEmpty() && currentCategory.value?.id in ErrorCodes.localCategoryIds) {
        eventsChannel.send(Event.ShowEmptyView(true, emptyMessage))
    }
}
