/*
 * Each call sends one fixed ShowMessage event to the view model's event channel and does nothing
 * else.
 */
package app.suggestion

import dallavik.durumsozleri.ui.suggestion.SuggestionViewModel

class SuggestionSendCoroutine(
    private val viewModel: SuggestionViewModel
) {
    suspend operator fun invoke() {
        viewModel.eventChannel.send(SuggestionViewModel.SuggestionEvent.ShowMessage("Lütfen bir söz yazın"))
    }
}
