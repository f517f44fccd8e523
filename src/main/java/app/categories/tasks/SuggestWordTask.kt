/*
 * Sends the Idle event into the view model's event channel, suspending until send returns.
 */
package app.categories.tasks

import dallavik.durumsozleri.ui.categories.CategoriesViewModel
import dallavik.durumsozleri.ui.categories.CategoriesViewModel.CategoriesEvent.Idle

class SuggestWordTask(
    private val viewModel: CategoriesViewModel,
) {
    suspend fun run() {
        viewModel.eventChannel.send(Idle)
    }
}
