/*
 * Loads a searchable, sorted category list and passes the repository's sync status to the screen.
 * The saved search query and the stored sort settings are combined, and each change switches to
 * the matching repository query, exposed as LiveData. Construction starts a remote sync and a
 * coroutine that relays repository events into a channel the screen reads as a flow.
 */
package dallavik.durumsozleri.ui.categories

import android.util.Log
import androidx.hilt.Assisted
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.repository.PreferencesManager
import app.repository.Repository
import app.repository.SortOrder
import dallavik.durumsozleri.data.db.Category
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class CategoriesViewModel @ViewModelInject constructor(
    val repository: Repository,
    val preferencesManager: PreferencesManager,
    @Assisted private val state: SavedStateHandle
) : ViewModel() {

    /**
     * Kept in the SavedStateHandle under this key, so the query survives process recreation; the
     * empty default lets combine emit without waiting for user input.
     */
    val searchQuery = state.getLiveData("searchQueryCategory", "")


    val filterPreferencesFlow = preferencesManager.settingsFlow

    val uiModeFlow = preferencesManager.uiModeFlow

    /**
     * Default rendezvous channel: each send in init suspends until the screen receives it, and
     * receiveAsFlow gives each event to one collector only.
     */
    val eventChannel = Channel<CategoriesEvent>()
    val events = eventChannel.receiveAsFlow()

    /** The ErrorTask started for the last OnError event. */
    var errorJob: Job? = null

    init {
        Log.i("CategoriesViewModel", "CategoriesViewModel: init")
        fetchCategoriesRemote()
        // Forwards the repository's progress and error events to the screen
        viewModelScope.launch {
            // Idle, Empty and NavigateToWordsScreen are dropped; the other three are re-sent with
            // the same fields.
            repository.categoriesFlow.collect { categoriesEvent ->
                when (categoriesEvent) {
                    is CategoriesEvent.Idle -> {

                    }
                    is CategoriesEvent.Empty -> {

                    }
                    is CategoriesEvent.ShowProgressBar -> {
                        eventChannel.send(CategoriesEvent.ShowProgressBar(categoriesEvent.show))
                    }
                    is CategoriesEvent.ShowErrorView -> {
                        eventChannel.send(CategoriesEvent.ShowErrorView(
                            categoriesEvent.msg,
                            categoriesEvent.show)
                        )
                    }
                    is CategoriesEvent.OnError -> {
                        eventChannel.send(CategoriesEvent.OnError(
                            categoriesEvent.msg,
                            categoriesEvent.show)
                        )
                    }
                    is CategoriesEvent.NavigateToWordsScreen -> {

                    }


                }
            }
        }
    }

    /**
     * Initializers run in declaration order after init, so searchQuery and filterPreferencesFlow
     * must stay declared above this. flatMapLatest cancels the previous repository query on every
     * change, so typing "a" then "ab" discards the "a" results.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    private val categoriesFlow = combine(
        searchQuery.asFlow(),
        filterPreferencesFlow
    ) { query, filterPreferences ->
        Pair(query, filterPreferences)
    }.flatMapLatest { (query, filterPreferences) ->
            repository.getCategories(query, filterPreferences.sortOrder)
    }


    val categories = categoriesFlow.asLiveData()


    fun fetchCategoriesRemote() {
        Log.i("CategoriesViewModel", "getCategoriesRemote: ")
        // Runs in the repository's application scope, so clearing this ViewModel does not cancel a
        // running sync.
        repository.applicationScope.launch {
            repository.categoriesSyncRemote()
        }
    }

    /**
     * Returns the launched Job.
     */
    fun onSortOrderSelected(sortOrder: SortOrder) = viewModelScope.launch {
        preferencesManager.updateSortOrder(sortOrder)
    }

    /**
     * Only ShowProgressBar, ShowErrorView and OnError are sent by this class.
     */
    sealed class CategoriesEvent {

        object Idle : CategoriesEvent()
        object Empty : CategoriesEvent()
        data class NavigateToWordsScreen(val category: Category) : CategoriesEvent()
        data class ShowProgressBar(val show: Boolean) : CategoriesEvent()
        data class OnError(val msg: String, val show: Boolean) : CategoriesEvent()
        data class ShowErrorView(val msg: String, val show: Boolean) : CategoriesEvent()
    }

}
