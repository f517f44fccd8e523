/*
 * Syncs one category's words from the remote API into the local word table and reports progress
 * through the repository's words channel. invokeSuspend first sends a loading event, then fetches
 * and parses the category. It deletes local words the remote list lacks, updates the words already
 * stored and inserts the new ones. Only then does it store the given edit time and send a final
 * event marking success, an empty category or an error. Any thrown exception ends the run with an
 * error event instead.
 */
package app.repository

import android.util.Log
import app.ads.Result
import dallavik.durumsozleri.data.db.EditTime
import dallavik.durumsozleri.data.db.Word
import java.net.ConnectException
import java.net.UnknownHostException

class GetWordsRemoteContinuation(
    private val repository: Repository,
    private val categoryId: Int,
    private val editTime: EditTime?
) {

    /**
     * Each path below ends by sending an event with wordsLoading false, so the loading state set
     * here is cleared.
     */
    suspend fun invokeSuspend() {
        try {

            repository.sendEventsToWordsChannel(
                wordsLoading = true,
                exceptionMessage = "",
                wordsException = false,
                isCategoryWordNumberZero = false
            )

            val wordResponse = repository.parseWordsResponse(
                repository.api.getWordsByCategory(categoryId)
            )
            // A parse failure is reported as an exception event and returns before any database
            // change, so local words and the edit time stay untouched.
            if (wordResponse is Result.Failure) {
                Log.d("Repository", "getWordsRemote: error")


                val  exceptionMessage = "Bir hata oluştu: ${wordResponse.message}"


                repository.sendEventsToWordsChannel(
                    wordsLoading = false,
                    exceptionMessage = exceptionMessage,
                    wordsException = true,
                    isCategoryWordNumberZero = false
                )
                return
            }
            Log.d("Repository", "getWordsRemote: success")
            // The shared event gets false here; the catch block sends true only for connection and
            // unknown-host errors.
            repository.sendSharedEvent(false)

            // The success value may be null, in which case the delete, update and insert steps
            // below are skipped.
            val wordList = (wordResponse as Result.Success).value


            // remove local words of this category that the remote list no longer contains
            val localWordsForThisCategory: List<Word> = repository.database.wordDao()
                .getWordsByCategoryAsList(categoryId)
            // Example: remote ids 1, 2, 3 and local ids 2, 4 delete word 4 here, while an empty
            // remote list deletes nothing.
            if (wordList != null) {
                if (localWordsForThisCategory.isNotEmpty()) {
                    if (wordList.isNotEmpty()) {
                        val wordIds = wordList.map { it.id }
                        for (savedWord in localWordsForThisCategory) {
                            if (wordIds.isNotEmpty()) {
                                if (savedWord.id !in wordIds) {
                                    Log.d("Repository", "getWordsRemote: deleteting word with id: ${savedWord.id}")
                                    repository.database.wordDao().delete(savedWord)
                                }
                            }
                        }
                    }
                }
            }

            // update the words already in the database, then insert the new ones
            if (wordList != null) {

                val wordsToUpdate = ArrayList<Word>()

                // Words already stored are removed from wordList itself, so afterwards it holds
                // only new words and insertAll adds just those; in the example, 2 is updated and 1
                // and 3 are inserted.
                val iterator = wordList.iterator()
                while (iterator.hasNext()) {
                    val word = iterator.next()
                    val foundWord = repository.database.wordDao().getWordById(word.id)
                    if (foundWord != null) {
                        // word is already in db: only its text and length are refreshed,
                        // the stored favourite state is kept
                        wordsToUpdate.add(
                            foundWord.copy(
                                word = word.word,
                                is_fav = foundWord.is_fav,
                                length = word.word.length
                            )
                        )
                        iterator.remove()
                    }
                }
                repository.database.wordDao().updateAll(wordsToUpdate)
                repository.database.wordDao().insertAll(wordList)
            }

            // we have to check whether there are any words for this category.
            val freshCategoryWordsInDb = repository.database.wordDao().getWordsByCategoryAsList(categoryId)
            // wordList can be empty here only because every remote word already existed, so the
            // database is read again to decide whether the category truly has no words.
            if (wordList.isNullOrEmpty() && freshCategoryWordsInDb.isEmpty()) {
                // there are no words in this category, neither remote nor in db
                repository.sendEventsToWordsChannel(
                    wordsLoading = false,
                    exceptionMessage = "",
                    wordsException = false,
                    isCategoryWordNumberZero = true
                )
                return
            }
            // The edit time is saved only after a sync that leaves words in the category.
            if (editTime != null) {
                repository.database.editTimeDao().insert(editTime)
            }
            // everything went good
            repository.sendEventsToWordsChannel(
                wordsLoading = false,
                exceptionMessage = "",
                wordsException = false,
                isCategoryWordNumberZero = false
            )

        } catch (e: Exception) {
            e.printStackTrace()
            // Connection failures also raise the shared event before the error message is sent.
            if (e is ConnectException || e is UnknownHostException) {
                repository.sendSharedEvent(true)
            }
            val errorMessage = repository.getErrorMessage(e)
            repository.sendEventsToWordsChannel(
                wordsLoading = false,
                exceptionMessage = errorMessage,
                wordsException = true,
                isCategoryWordNumberZero = false
            )
        }
    }

}
