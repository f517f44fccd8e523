/*
 * Backs a screen that lists the words of one category. The category and search text come from
 * SavedStateHandle and are combined with the settings flow; each change runs a new database query,
 * and the result is exposed as LiveData. On creation it logs an analytics event, chooses the
 * empty-list text and starts a remote load based on the category id. Repository events are copied
 * into this model's own channel, which the UI reads through events.
 */
package dallavik.durumsozleri.ui.words

import android.os.Bundle
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.ads.ErrorCodes
import app.repository.PreferencesManager
import app.repository.Repository
import app.repository.getSpecialCatWordsRemote
import app.resources.StringProvider
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import dallavik.durumsozleri.data.db.Category
import dallavik.durumsozleri.data.db.Word
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import sozler.dallavik.durumsozleri.R

private const val TAG = "WordsViewModel"

class WordsViewModel(@JvmField val repository: Repository, val preferencesManager: PreferencesManager, private val resourcesProvider: StringProvider, private val state: SavedStateHandle) : ViewModel() {

    /**
     * Read once in init, so a later change to "category" updates the query but does not pick a new
     * empty text or start a new remote load.
     */
    val currentCategory = state.getLiveData<Category>("category")
    val searchQuery = state.getLiveData("searchQuery", "")
    val filterPreferences = preferencesManager.settingsFlow
    val uiModeFlow = preferencesManager.uiModeFlow
    /**
     * A rendezvous channel, so each send suspends until the UI collects it. receiveAsFlow gives
     * each event to only one collector.
     */
    val eventsChannel = Channel<Event>()
    val events = eventsChannel.receiveAsFlow()

    /**
     * combine emits only after all three sources have a value, so nothing is queried until
     * "category" has been set.
     */
    val wordsFlow: Flow<List<Word>> = combine(currentCategory.asFlow(), searchQuery.asFlow(),
        filterPreferences){ category, query, settings ->
        Triple(category, query, settings)
    }.flatMapLatest { (category, query, settings) ->
        Log.d(TAG, "getting local words for category: $category")
        // flatMapLatest cancels the previous DAO flow, so only the latest category, query and
        // settings feed the list.
        repository.database.wordDao().getWords(query!!, settings.sortOrder, settings.showFavs, category.id)
    }

    /**
     * asLiveData collects wordsFlow only while the LiveData has active observers.
     */
    val words: LiveData<List<Word>> = wordsFlow.asLiveData()

    /** The count collector started by the last onError call. */
    var errorJob: Job? = null
    private var cachedWords: List<Word> = ArrayList()
    private var wordList: List<Word> = emptyList()
    var emptyMessage: String = ""

    init {
        Log.d(TAG, "currentCategory value: ${currentCategory.value}")

        val catName = currentCategory.value?.category
        if (catName != null) {
            Firebase.analytics.logEvent("enter_category", Bundle().apply {
                putString("sc", "words_sc")
                putString("extra", catName)
            })
        }

        // -1 is the favourites category, 285 the notification words category
        emptyMessage = when(currentCategory.value?.id) {
            -1 -> resourcesProvider.getString(R.string.fav_list_empty)
            285 -> resourcesProvider.getString(R.string.notification_words_list_empty)
            else -> resourcesProvider.getString(R.string.words_list_empty)
        }

        // Ids in specialCategoryIds use the special-category fetch, id 285 skips any remote load,
        // and every other id uses the regular fetch.
        if (currentCategory.value?.id in ErrorCodes.specialCategoryIds) loadSpecialCategoryWords()
        else if (currentCategory.value?.id != 285) loadWordsRemote()

        // Started after emptyMessage is set, because forwarded ShowEmptyView events carry
        // emptyMessage.
        startListeningEvents()
    }

    /**
     * For favourites it only hides the progress bar. For any other category it shows the progress
     * bar, clears the error and empty views, then fetches.
     */
    private fun loadSpecialCategoryWords() {
        Log.d(TAG, "getWordsRemote: current category from SavedStateHandle ${currentCategory.value}")
        val catId = currentCategory.value?.id

        viewModelScope.launch {
            if (catId == repository.favoritesCategory.id) eventsChannel.send(Event.ShowProgressBar(false))
            else sendEventsToWordsChannel(true, "", false, false)
        }

        if (catId != repository.favoritesCategory.id) {
            // Throws if the saved state holds no category.
            viewModelScope.launch { repository.getSpecialCatWordsRemote(catId!!) }
        }
    }

    /**
     * Treats 285 like favourites for the progress bar but still fetches for it. Init and
     * refreshWords never call this with 285.
     */
    private fun loadWordsRemote() {

        Log.d(TAG, "getWordsRemote: current category from SavedStateHandle ${currentCategory.value}")
        val catId = currentCategory.value?.id

        viewModelScope.launch {
            if (catId == repository.favoritesCategory.id || catId == 285) {
                eventsChannel.send(Event.ShowProgressBar(false))
            } else {
                sendEventsToWordsChannel(true, "", false, false)
            }
        }

        if (catId != repository.favoritesCategory.id) {
            // Called directly rather than inside a launched coroutine, so it may run before the
            // launch above.
            repository.getWordsRemote(catId!!)
        }
    }

    /**
     * Uses the same routing as init, with the category id read at call time.
     */
    fun refreshWords() {
        if (currentCategory.value?.id in ErrorCodes.specialCategoryIds) loadSpecialCategoryWords()
        else if (currentCategory.value?.id != 285) loadWordsRemote()
    }

    fun onToggleFavClicked(word: Word) {
        // Flips the flag, for example is_fav 1 becomes 0. fav_time is stamped on both adding and
        // removing.
        repository.updateWord(word.copy(is_fav = if (word.is_fav == 1) 0 else 1, fav_time = System.currentTimeMillis()))
    }

    // The favourites keep their newest-first order; every other list is shown shuffled.
    fun shuffleWords(words: List<Word>): List<Word> =
        if (currentCategory.value?.id == repository.favoritesCategory.id) words else words.shuffled()

    /**
     * Sends three events in a fixed order, each waiting for the UI to receive it. The empty view
     * always uses this screen's emptyMessage.
     */
    private suspend fun sendEventsToWordsChannel(showProgressBar: Boolean, errorMsg: String, showErrorBar: Boolean, showEmptyMsg: Boolean) {
        eventsChannel.send(Event.ShowProgressBar(showProgressBar))
        eventsChannel.send(Event.OnError(errorMsg, showErrorBar))
        eventsChannel.send(Event.ShowEmptyView(showEmptyMsg, emptyMessage))
    }

    /**
     * Each repository event is re-sent as a new Event of the same kind. ShowEmptyView has its text
     * replaced by this screen's emptyMessage, and Idle is dropped.
     */
    private fun startListeningEvents() {
        viewModelScope.launch {
            repository.wordsFlow.collect { event ->
                when(event) {
                    is Event.ShowProgressBar -> eventsChannel.send(Event.ShowProgressBar(event.show))
                    is Event.OnError -> eventsChannel.send(Event.OnError(event.msg, event.show))
                    is Event.ShowEmptyView -> eventsChannel.send(Event.ShowEmptyView(event.show, emptyMessage))
                    is Event.ShowErrorView -> eventsChannel.send(Event.ShowErrorView(event.msg, event.show))
                    is Event.NavigateToSelf -> eventsChannel.send(Event.NavigateToSelf(event.category))
                    is Event.ShowReportDialog -> eventsChannel.send(Event.ShowReportDialog(event.word))
                    is Event.ShowMessage -> eventsChannel.send(Event.ShowMessage(event.msg, event.success))
                    Event.Idle -> {}
                }
            }
        }
    }

    /**
     * The one event type, used both by repository.wordsFlow and by this model's channel.
     */
    sealed class Event {
        object Idle: Event()
        data class ShowProgressBar(val show: Boolean): Event()
        data class OnError(val msg: String, val show: Boolean): Event()
        data class ShowErrorView(val msg: String, val show: Boolean): Event()
        data class ShowEmptyView(val show:Boolean, val msg: String): Event()
        data class ShowMessage(val msg: String, val success: Boolean): Event()
        data class ShowReportDialog(val word: Word): Event()
        data class NavigateToSelf(val category: Category): Event()
    }
}
