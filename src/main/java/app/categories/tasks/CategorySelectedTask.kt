/*
 * Sends a NavigateToWordsScreen event, carrying the category given to the constructor, into the
 * view model's event channel.
 */
package app.categories.tasks

import dallavik.durumsozleri.data.db.Category
import dallavik.durumsozleri.ui.categories.CategoriesViewModel
import dallavik.durumsozleri.ui.categories.CategoriesViewModel.CategoriesEvent.NavigateToWordsScreen

class CategorySelectedTask (
    private val viewModel : CategoriesViewModel,
    private val category: Category
){
    suspend fun run(){
        viewModel.eventChannel.send(NavigateToWordsScreen(category))
    }
}
