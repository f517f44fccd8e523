package dallavik.durumsozleri.ui.notification

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.notification.NotificationWordReceivedCoroutine
import app.repository.PreferencesManager
import app.repository.Repository
import dallavik.durumsozleri.data.db.Word
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NotificationWordsViewModel(
    val repository: Repository,
    private val preferencesManager: PreferencesManager,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Id under which the received word was stored; null until NotificationWordReceivedCoroutine
     * sets it.
     */
    var selectedId: Int? = null

    fun onNotificationWordReceived(word: Word) {
        // A scope of its own, since the coroutine cancels it after the first count.
        val scope = CoroutineScope(Dispatchers.IO)
        scope.launch { NotificationWordReceivedCoroutine(this@NotificationWordsViewModel, word)(scope) }
    }

    /**
     * word.is_fav is the state before the click; the stored word gets the other one.
     */
    fun onToggleFavClicked(word: Word) {
        val id = selectedId ?: return
        viewModelScope.launch {
            repository.database.wordDao().getWordById(id)?.let {
                repository.updateWord(it.copy(is_fav = if (word.is_fav == 0) 1 else 0, fav_time = System.currentTimeMillis()))
            }
        }
    }
}
