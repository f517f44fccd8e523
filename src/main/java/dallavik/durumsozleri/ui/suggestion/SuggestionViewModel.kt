/*
 * Turns suggestion events into screen events. In init, the repository's suggestion flow and
 * eventChannel are merged, each event is mapped to a UiEvent, and the result is sent out through
 * uiEvents. Both channels are created without capacity, so each send suspends until the other side
 * receives it. receiveAsFlow hands every event to one collector only.
 */
package dallavik.durumsozleri.ui.suggestion

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.Repository
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class SuggestionViewModel(val repository: Repository) : ViewModel() {

    /**
     * SuggestionSendCoroutine sends here; its events reach the screen together with the
     * repository's.
     */
    val eventChannel = Channel<SuggestionEvent>()

    private val uiEventChannel = Channel<UiEvent>()
    val uiEvents = uiEventChannel.receiveAsFlow()

    init {
        viewModelScope.launch {
            // This collection runs for the whole life of the view model. Because the send in each
            // branch suspends, a new event from either source waits here until the screen has
            // taken the previous UiEvent.
            merge(repository.suggestionFlow, eventChannel.receiveAsFlow()).collect { event ->
                when (event) {
                    is ReportSuggestionViewEvent.ProgressBar -> uiEventChannel.send(UiEvent.Loading(event.show))
                    ReportSuggestionViewEvent.CleanEditText -> uiEventChannel.send(UiEvent.ClearInput)
                    is ReportSuggestionViewEvent.Message -> uiEventChannel.send(UiEvent.Result(event.success, event.msg))
                    is SuggestionEvent.ShowMessage -> uiEventChannel.send(UiEvent.ShowError(event.msg))
                }
            }
        }
    }

    /**
     * AnimatePencil is sent before ShowKeyboard, and with a rendezvous channel the keyboard event
     * goes out only after the screen has taken the pencil event.
     */
    fun dismiss() {
        viewModelScope.launch {
            uiEventChannel.send(UiEvent.AnimatePencil)
            uiEventChannel.send(UiEvent.ShowKeyboard)
        }
    }

    sealed class SuggestionEvent {
        data class ShowMessage(val msg: String) : SuggestionEvent()
    }

    /**
     * Extends SuggestionEvent, so the single when in init covers both kinds of event.
     */
    sealed class ReportSuggestionViewEvent : SuggestionEvent() {
        data class ProgressBar(val show: Boolean) : ReportSuggestionViewEvent()
        object CleanEditText : ReportSuggestionViewEvent()
        data class Message(val msg: String, val success: Boolean) : ReportSuggestionViewEvent()
    }

    sealed class UiEvent {
        data class Loading(val isLoading: Boolean) : UiEvent()
        data class Result(val success: Boolean, val message: String) : UiEvent()
        object ClearInput : UiEvent()
        object AnimatePencil : UiEvent()
        data class ShowError(val message: String) : UiEvent()
        object ShowKeyboard : UiEvent()
    }
}
