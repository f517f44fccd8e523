/*
 * Inserts a single word into the local database through the word DAO.
 */
package app.repository

import dallavik.durumsozleri.data.db.Word

class InsertWordContinuation(private val repository: Repository, private val word: Word) {

    suspend fun invokeSuspend() {
        repository.database.wordDao().insert(word)
    }
}
