/*
 * Decides whether the locally stored categories must be reloaded from the server. With an empty
 * category table it loads at once. Otherwise it fetches the server's categories edit time and
 * compares it with the one stored under CATEGORY_EDIT_TIME_ID. A newer server time triggers
 * launchInitialLoad and then stores that time, while an equal or older one only hides the progress
 * bar. A 404 also triggers a load, and other failures send an error message to the categories
 * channel.
 */
package app.repository

import android.util.Log
import dallavik.durumsozleri.data.db.EditTime
import dallavik.durumsozleri.ui.categories.CategoriesViewModel
import java.net.ConnectException
import java.net.UnknownHostException

class CategoriesSyncCoroutine(
    private val repository: Repository
) {
    suspend operator fun invoke() {
        val categories = repository.database.categoryDao().getCategoriesAsList()
        if (categories.isEmpty()) {
            repository.launchInitialLoad()
        } else { //edit times comparison
            try {
                val editTimeResponse = repository.api.getCategoriesEditTime()
                repository.logResponseDetails(editTimeResponse)
                if (editTimeResponse.isSuccessful) {
                    // A successful reply sends false through the shared event, while the catch
                    // block sends true only for ConnectException and UnknownHostException.
                    repository.sendSharedEvent(false)
                    // A null body skips the whole time comparison and stores no time; it reloads
                    // only when no time is stored either.
                    val newTime = editTimeResponse.body()?.toLong()
                    val editTime = repository.database.editTimeDao()
                        .getEditTimeById(repository.database.CATEGORY_EDIT_TIME_ID)
                    // With a server time the comparison below alone decides, so a missing stored
                    // time never launches a second load.
                    if (editTime == null && newTime == null) {
                        repository.launchInitialLoad()
                    }
                    var lastTime = editTime?.time ?: 0
                    if (newTime != null) {
                        // A missing stored time counts as 0, so any positive server time reloads.
                        // With 1000 stored and 1200 from the server, it reloads and saves 1200;
                        // with 1200 on both sides, it does not.
                        if (lastTime < newTime) {
                            repository.launchInitialLoad()
                            // Storing the server time here makes a later run that gets the same
                            // time skip the reload.
                            repository.database.editTimeDao().insert(
                                EditTime(
                                    repository.database.CATEGORY_EDIT_TIME_ID,
                                    newTime
                                )
                            )
                        } else {
                            Log.i(
                                "Repository",
                                "getCategoriesEditTime: no need to update categories"
                            )
                            repository.categoriesChannel.send(
                                CategoriesViewModel.CategoriesEvent.ShowProgressBar(
                                    false
                                )
                            )
                        }
                    }
                } else {
                    // A 404 for the edit time falls back to a full load instead of reporting an
                    // error.
                    if (editTimeResponse.raw().code == 404) {
                        repository.launchInitialLoad()
                    } else {
                        val errorMessage =
                            "Bir hata oluştu: ${editTimeResponse.raw().code} ${editTimeResponse.raw().message}"
                        repository.sendEventsToCategoriesChannel(false, errorMessage, true)
                    }
                }
            } catch (e: Exception) {
                // Handle network error
                if (e is ConnectException || e is UnknownHostException) {
                    repository.sendSharedEvent(true)
                    // Handle the case where the server is offline
                }
                e.printStackTrace()
                // Every exception hides the progress bar before the error message is sent,
                // whatever its type.
                repository.categoriesChannel.send(
                    CategoriesViewModel.CategoriesEvent.ShowProgressBar(
                        false
                    )
                )
                val errorMessage = repository.getErrorMessage(e)
                repository.sendEventsToCategoriesChannel(false, errorMessage, true)
            }
        }
    }
}
