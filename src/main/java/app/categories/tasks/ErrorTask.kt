/*
 * Logs the error, then sends a ShowErrorView event with the message for each category count the
 * database emits.
 */
package app.categories.tasks

import android.util.Log
import dallavik.durumsozleri.ui.categories.CategoriesViewModel
import dallavik.durumsozleri.ui.categories.CategoriesViewModel.CategoriesEvent.ShowErrorView
import kotlinx.coroutines.flow.collect

class ErrorTask(
    private val viewModel: CategoriesViewModel,
    private val message : String,
    private val flag: Boolean,
){
    suspend fun run(){
        Log.d("CategoriesViewModel", "onError: ")
        val categoryCount = viewModel.repository.database.categoryDao().getCategoryCount()

            // A count above zero forces the flag to false: a count of 3 gives false, while a count
            // of 0 passes flag through unchanged.
            categoryCount.collect {
                viewModel.eventChannel.send(
                    ShowErrorView(
                        message, if (it > 0) false else flag
                    )
                )
            }
    }
}
