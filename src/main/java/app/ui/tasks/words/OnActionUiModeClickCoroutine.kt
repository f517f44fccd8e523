/*
 * Toggles the UI mode through preferencesManager in a coroutine that lives as long as the view
 * model.
 */
package app.ui.tasks.words

import androidx.lifecycle.viewModelScope
import dallavik.durumsozleri.ui.words.WordsViewModel
import kotlinx.coroutines.launch

fun WordsViewModel.onActionUiModeClick() = viewModelScope.launch {
    preferencesManager.toggleUiMode()
}
