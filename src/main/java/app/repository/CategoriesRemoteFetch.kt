/*
 * Syncs the local category table with the API's categories and reports progress through the
 * categories channel, starting with a loading event and ending with one whose error flag is set
 * exactly when an error message exists. Exceptions end in the same kind of final event, with a
 * message from getErrorMessage.
 */
package app.repository

import app.ads.Result.Failure
import app.ads.Result.Success
import dallavik.durumsozleri.data.db.Category
import dallavik.durumsozleri.ui.categories.CategoriesViewModel.CategoriesEvent
import java.net.ConnectException
import java.net.UnknownHostException

suspend fun Repository.getCategoriesRemote() {
    try {
        sendEventsToCategoriesChannel(true)
        val networkResult = parseCategoriesResponse(api.getCategories())
        val errMsg = when (networkResult) {
            is Failure -> {
                "Bir hata oluştu: ${networkResult.message}"
            }

            is Success -> {
                sendSharedEvent(false)
                val dbCategories = database.categoryDao().getCategoriesAsList()
                val apiCategories = networkResult.value
                // Local categories that the API no longer returns get deleted
                val deletedCategories = mutableListOf<Category>()
                // Nothing is deleted when the API list is null or empty, so an empty response
                // keeps the local data.
                if (dbCategories.isNotEmpty() && !apiCategories.isNullOrEmpty()) {
                    val apiIds = apiCategories.map { it.id }
                    dbCategories.forEach {
                        if (!apiIds.contains(it.id)) {
                            deletedCategories.add(it)
                        }
                    }
                }
                database.categoryDao().deleteAll(deletedCategories)
                apiCategories?.let {
                    val updatedCategories = mutableListOf<Category>()
                    // The explicit iterator lets changed categories be removed from the API list
                    // during the walk, so insertAll only gets the rest. Example: local ids 1,2,3
                    // and API ids 2,3,4 with 3 changed: 1 is deleted, 3 is updated, and 2 and 4 go
                    // to insertAll.
                    val iterator = it.iterator()
                    while (iterator.hasNext()) {
                        val cat = iterator.next()
                        val dbCat = database.categoryDao().getCategoryById(cat.id)
                        if (dbCat != null && cat != dbCat) {
                            updatedCategories.add(cat)
                            iterator.remove()
                        }
                    }
                    database.categoryDao().updateAll(updatedCategories)
                    database.categoryDao().insertAll(it)
                }
                ""
            }
        }
        sendEventsToCategoriesChannel(false, errMsg, error = errMsg.isNotEmpty())
    } catch (e: Exception) {
        e.printStackTrace()
        // Only connection and unknown-host failures send the shared event with true; a successful
        // response sends it with false.
        if (e is ConnectException || e is UnknownHostException) {
            sendSharedEvent(true)
        }
        categoriesChannel.send(CategoriesEvent.ShowProgressBar(false))
        sendEventsToCategoriesChannel(false, error = true, errMessage = getErrorMessage(e))
    }
}
