package app.ui.tasks.words

import dallavik.durumsozleri.ui.words.WordsViewModel

suspend fun WordsViewModel.onActionUiModeClick() {
    // Only flips the stored UI mode; no event is sent from here.
    preferencesManager.toggleUiMode()
}
