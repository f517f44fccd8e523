/*
 * Decides whether one category's words must be reloaded. An empty word list for categoryId
 * launches an edit-time update from time 0. Otherwise the server's edit time for that category is
 * fetched and compared with the time stored under the category id. A newer server time is passed
 * to launchEditTimeUpdate, and an equal or older one sends a no-change event to the words channel.
 * A null body or a 404 restarts from 0, and other failures send an error message.
 */
package app.repository

import android.util.Log
import dallavik.durumsozleri.data.db.EditTime
import java.net.ConnectException
import java.net.UnknownHostException

class WordsSyncCoroutine(
    private val repository: Repository,
    private val categoryId: Int
) {
    suspend operator fun invoke() {
        val words =
            repository.database.wordDao().getWordsByCategoryAsList(categoryId)
        if (words.isEmpty()) {
            repository.launchEditTimeUpdate(categoryId, EditTime(categoryId, 0))
        } else {
            //edit times comparison
            try {
                var lastTime: Long
                val editTimeResponse =
                    repository.api.getEditTimesForCategoryWords(categoryId)
                repository.logResponseDetails(editTimeResponse)
                if (editTimeResponse.isSuccessful) {
                    Log.d(
                        "Repository",
                        "getWordsEditTime: success"
                    )
                    repository.sendSharedEvent(false)
                    val newTime = editTimeResponse.body()?.toLong()
                    // Word edit times are keyed by categoryId itself, unlike the categories path,
                    // which uses CATEGORY_EDIT_TIME_ID.
                    val editTime = repository.database.editTimeDao()
                        .getEditTimeById(categoryId)
                    // Without a server time this restarts from time 0; with one, the comparison
                    // below alone decides, so a missing stored time never launches a second load.
                    if (newTime == null) {
                        repository.launchEditTimeUpdate(categoryId, EditTime(categoryId, 0))
                    }
                    lastTime = editTime?.time ?: 0
                    if (newTime != null) {
                        // With 500 stored and 800 from the server, this passes
                        // EditTime(categoryId, 800). With nothing stored, lastTime is 0, so any
                        // positive server time updates. This path does not insert the time itself;
                        // it hands it to launchEditTimeUpdate.
                        if (lastTime < newTime) {
                            repository.launchEditTimeUpdate(categoryId, EditTime(categoryId, newTime))
                        } else {
                            Log.i(
                                "Repository",
                                "getWordsEditTime: no need to update words for category_id: $categoryId"
                            )
                            // Nothing changed, so only an event with an empty message and no error
                            // flag is sent.
                            repository.sendEventsToWordsChannel(false, "", false, false)
                        }
                    }
                } else {
                    Log.d(
                        "Repository",
                        "getWordsEditTime: onError, code: " + editTimeResponse.raw().code
                    )
                    // A 404 is handled like an empty local word list and restarts from time 0.
                    if (editTimeResponse.raw().code == 404) {
                        repository.launchEditTimeUpdate(categoryId, EditTime(categoryId, 0))
                    } else {
                        val errorMessage =
                            "Bir hata oluştu: ${editTimeResponse.raw().code} ${editTimeResponse.raw().message}"
                        repository.sendEventsToWordsChannel(false, errorMessage, true, false)
                    }
                }
            } catch (e: Exception) {
                Log.d(
                    "Repository",
                    "getWordsEditTime: try - catch block got an exception"
                )
                // Handle network error
                if (e is ConnectException || e is UnknownHostException) {
                    // Handle the case where the server is offline
                    repository.sendSharedEvent(true)
                }
                e.printStackTrace()
                // Unlike the categories path, no separate progress-bar event is sent here; only
                // the error event goes out.
                val errorMessage = repository.getErrorMessage(e)
                repository.sendEventsToWordsChannel(false, errorMessage, true, false)
            }
            //end of edit times comparison
        }
    }
}
