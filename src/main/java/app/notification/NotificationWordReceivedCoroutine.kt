/*
 * Stores a word that arrived from a notification. invoke reads a live word count for one category
 * and derives a new id from it. It writes that id to the view model's selectedId and inserts a
 * copy of the word under that id. The caller's scope is cancelled after the first count, so the
 * collection ends there.
 */
package app.notification

import android.util.Log
import dallavik.durumsozleri.data.db.Word
import dallavik.durumsozleri.ui.notification.NotificationWordsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collect

class NotificationWordReceivedCoroutine(
    private val viewModel: NotificationWordsViewModel,
    private val word: Word
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        Log.i("NWordsViewModel", "onNotificationWordReceived: method called")
        Log.i("NWordsViewModel", "onNotificationWordReceived: word: $word")
        var count = 0
        viewModel.repository.database.wordDao().getWordCountByCategory(285)
            .collect {
                Log.i("NWordsViewModel", "counting words from notifications: $count")
                count = it.toInt()
                Log.i("NWordsViewModel", "onNotificationWordReceived: newWord: \$12")
                val defaultId = 100000 + 1
                // The id is 100001 plus the emitted count, so with 4 words already stored
                // selectedId becomes 100005. The initial count of 0 is always overwritten before
                // it is used.
                viewModel.selectedId = defaultId + count
                val newWord =
                    word.copy(id = viewModel.selectedId!!)
                        .also { Log.i("NWordsViewModel", "onNotificationWordReceived: newWord: $it") }
                        .let { it.copy(length = it.word.length) }
                viewModel.repository.insertWord(word = newWord)
                // only the first emitted count is needed, so stop collecting
                scope.cancel()
            }
    }
}
