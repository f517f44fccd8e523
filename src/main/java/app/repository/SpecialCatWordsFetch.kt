/*
 * Replaces the stored words of one category with those from the API and reports progress through
 * the words channel: a loading event first, then exactly one final event for error, empty result
 * or normal finish.
 */
package app.repository

import android.util.Log
import app.ads.Result.Failure
import app.ads.Result.Success

suspend fun Repository.getSpecialCatWordsRemote(categoryId: Int) {
    try {
        sendEventsToWordsChannel(true)
        val networkResult = parseWordsResponse(api.getSpecialCategoryWords(categoryId))
        var isEmpty = false
        val errMsg = when (networkResult) {
            is Failure -> {
                Log.d("Repository", "getSpecialCatWordsRemote: error")
                "Bir hata oluştu: ${networkResult.message}"
            }

            is Success -> {
                Log.d("Repository", "getSpecialCatWordsRemote: success")
                val apiWords = networkResult.value
                // A null list leaves stored words alone, while an empty list deletes them and
                // inserts nothing; both cases are reported as empty below.
                apiWords?.let {
                    database.wordDao().deleteWordsByCategory(categoryId)
                    for (word in apiWords) {
                        // Each word is saved under the requested category with its length taken
                        // from its text, so a five-character word gets length 5.
                        val newWord = word.copy(category_id = categoryId,
                            length = word.word.length)
                        database.wordDao().insert(newWord)
                    }
                }
                if (apiWords.isNullOrEmpty()) {
                    isEmpty = true
                }
                ""
            }
        }
        // An error message takes precedence over an empty result when choosing the final event.
        if (errMsg.isNotEmpty()) {
            sendEventsToWordsChannel(false, errMsg, true, false)
        } else if (isEmpty) {
            sendEventsToWordsChannel(false, "", false, true)
        } else {
            sendEventsToWordsChannel(false, "", false, false)
        }
    } catch (e: Exception) {
        e.printStackTrace()
        val errorMsg = getErrorMessage(e)
        sendEventsToWordsChannel(false, errorMsg, true, false)
    }
}
