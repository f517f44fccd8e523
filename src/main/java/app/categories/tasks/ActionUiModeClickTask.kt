/*
 * Asks the view model's preferences manager to toggle the UI mode.
 */
package app.categories.tasks

import dallavik.durumsozleri.ui.categories.CategoriesViewModel

class ActionUiModeClickTask(
    private val viewModel: CategoriesViewModel
) {
    suspend fun run() {
        viewModel.preferencesManager.toggleUiMode()
    }
}
