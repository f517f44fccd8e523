/*
 * Relays progress, error and config-update events from the repository's remote-config stream to
 * the UI over a channel, and starts a config fetch on creation. It also exposes a category list
 * filtered by the saved search query and sorted by the stored sort order. Property initializers
 * and the two init blocks run in declaration order, so the fetch and relay start before categories
 * is built.
 */
package dallavik.durumsozleri.ui.remote_configs

import android.util.Log
import androidx.hilt.Assisted
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.repository.PreferencesManager
import app.repository.Repository
import app.repository.getConfigs
import dallavik.durumsozleri.data.db.Category
import dallavik.durumsozleri.data.model.RemoteConfig
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class RemoteConfigsViewModel @ViewModelInject constructor(
    val repository: Repository,
    val preferencesManager: PreferencesManager,
    @Assisted private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Kept under a saved-state key so the query survives process recreation; the empty default
     * lets categories emit without waiting for input.
     */
    val searchQuery: MutableLiveData<String> =
        savedStateHandle.getLiveData("searchQueryCategory", "")

    val filterPreferencesFlow = preferencesManager.settingsFlow

    /**
     * A default Channel has no buffer, so send suspends until the UI collects, and each event
     * reaches only one collector.
     */
    private val eventChannel = Channel<UiEvent>()
    val eventFlow = eventChannel.receiveAsFlow()

    /**
     * Emits nothing until fetchConfigs swaps in a new LiveData; anything observing the old
     * instance keeps that instance.
     */
    var remoteConfig: LiveData<RemoteConfig?> = liveData { }

    init {
        Log.i("CategoriesViewModel", "RemoteConfigsViewModel: init")

        fetchConfigs()

        viewModelScope.launch {
            // Each repository event is rebuilt as the same subtype and forwarded, and the when
            // covers every UiEvent subtype.
            repository.remoteConfigsFlow.collect { event ->
                when (event) {
                    is UiEvent.ShowProgressBar -> {
                        eventChannel.send(UiEvent.ShowProgressBar(event.show))
                    }
                    is UiEvent.OnError -> {
                        eventChannel.send(UiEvent.OnError(event.msg, event.show))
                    }
                    is UiEvent.ShowErrorView -> {
                        eventChannel.send(UiEvent.ShowErrorView(event.msg, event.show))
                    }
                    is UiEvent.UpdateRCView -> {
                        eventChannel.send(UiEvent.UpdateRCView(event.remoteConfig))
                    }
                }
            }
        }
    }

    /**
     * combine emits only after both sources have emitted once; flatMapLatest cancels the previous
     * query, so typing "a" then "ab" drops the "a" results.
     */
    val categories: Flow<List<Category>> = combine(
        searchQuery.asFlow(),
        filterPreferencesFlow
    ) { query, filterPreferences ->
        Pair(query, filterPreferences)
    }.flatMapLatest { (query, filterPreferences) ->
        repository.database.categoryDao()
            .getCategories(query!!, filterPreferences.sortOrder)
    }

    init {
        categories.asLiveData()
    }

    fun fetchConfigs() {
        Log.i("CategoriesViewModel", "getConfigs: ")
        val result = MutableLiveData<RemoteConfig?>()
        // Runs in the repository's applicationScope rather than viewModelScope, so clearing this
        // view model does not cancel the fetch.
        repository.applicationScope.launch {
            repository.getConfigs(result)
        }
        remoteConfig = result
    }


    sealed class UiEvent {
        data class ShowProgressBar(val show: Boolean) : UiEvent()
        data class OnError(val msg: String, val show: Boolean) : UiEvent()
        data class ShowErrorView(val msg: String, val show: Boolean) : UiEvent()
        data class UpdateRCView(val remoteConfig: RemoteConfig?) : UiEvent()
    }
}
