/*
 * Acts as the app's single data layer: it reads categories from the Room-style database, starts
 * remote syncs through helper objects on a long-lived coroutine scope, turns Retrofit responses
 * into Result values, and reports progress, errors and messages to the screens as events. Each
 * screen has its own channel, which the repository writes to and the matching view model reads as
 * a flow. Functions that start with launch, along with getWordsRemote, updateWord and sendReport,
 * return a Job at once and keep running in applicationScope. The suspend functions make their
 * caller wait until the work ends.
 */
package app.repository

import android.util.Log

import dallavik.durumsozleri.data.db.CategoriesResponse
import dallavik.durumsozleri.data.db.Category
import dallavik.durumsozleri.data.db.EditTime
import dallavik.durumsozleri.data.db.SimpleResponse
import dallavik.durumsozleri.data.db.Word
import dallavik.durumsozleri.data.db.WordDatabase
import dallavik.durumsozleri.data.db.WordsResponse
import dallavik.durumsozleri.data.model.RemoteConfig
import dallavik.durumsozleri.ui.categories.CategoriesViewModel
import dallavik.durumsozleri.ui.remote_configs.RemoteConfigsViewModel
import dallavik.durumsozleri.ui.shared.SharedViewModel
import dallavik.durumsozleri.ui.suggestion.SuggestionViewModel
import dallavik.durumsozleri.ui.words.WordsViewModel

import app.ads.Result
import app.data.remote.ApiService

import retrofit2.HttpException
import retrofit2.Response

import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow

import org.json.JSONException

/**
 * The database, the API client and applicationScope are shared by every method and by the sync
 * helpers, which receive this repository. Work launched in applicationScope is not cancelled when
 * the screen that asked for it goes away.
 */
class Repository(
    val database: WordDatabase,
    val api: ApiService,
    val applicationScope: CoroutineScope
) {
    /**
     * A fixed Category built in memory rather than read from the database.
     */
    val favoritesCategory = Category(-1, "Favoriler", 1)

    /**
     * Each channel has no buffer, so every send suspends until a collector takes the event.
     * Because receiveAsFlow splits events among collectors, each event reaches only one of them.
     */
    val categoriesChannel = Channel<CategoriesViewModel.CategoriesEvent>()
    val categoriesFlow = categoriesChannel.receiveAsFlow()

    val wordsChannel = Channel<WordsViewModel.Event>()
    val wordsFlow = wordsChannel.receiveAsFlow()

    val suggestionChannel = Channel<SuggestionViewModel.SuggestionEvent>()
    val suggestionFlow = suggestionChannel.receiveAsFlow()

    /**
     * Only this class can send on this channel, through sendSharedEvent; the flow below is public.
     */
    private val sharedChannel = Channel<SharedViewModel.NetworkInfoState>()
    val sharedFlow = sharedChannel.receiveAsFlow()

    val remoteConfigsChannel = Channel<RemoteConfigsViewModel.UiEvent>()
    val remoteConfigsFlow = remoteConfigsChannel.receiveAsFlow()


    /**
     * Returns at once with the Job, and the remote fetch runs later in applicationScope.
     */
    fun launchInitialLoad() = applicationScope.launch {
        fetchRemoteDataOnAppStart()
    }

    /**
     * For now the start-up fetch only waits for getCategoriesRemote.
     */
    private suspend fun fetchRemoteDataOnAppStart() {
        getCategoriesRemote()

    }

    /**
     * Passes the category id and its EditTime to a new helper instance and runs it inside the
     * launched coroutine.
     */
    fun launchEditTimeUpdate(id: Int, editTime: EditTime) = applicationScope.launch {
        GetWordsRemoteContinuation(this@Repository, id, editTime).invokeSuspend()
    }

    /**
     * The favourites category is local only; every other category syncs its words by edit time.
     */
    fun getWordsRemote(id: Int) = applicationScope.launch {
        // Builds a new sync object for each call and invokes it, so calls for different ids run as
        // separate coroutines.
        WordsSyncCoroutine(this@Repository, id)()
    }

    /**
     * Unlike the launch functions, this one suspends the caller until the category sync returns.
     */
    suspend fun categoriesSyncRemote() = CategoriesSyncCoroutine(this)()

    /**
     * Passes the query and sort order straight to the DAO, with no caching here.
     */
    fun getCategories(query: String, sortOrder: SortOrder) =
        database.categoryDao().getCategories(query, sortOrder)

    /**
     * Suspends until the helper finishes the insert and returns its result.
     */
    suspend fun insertWord(word: Word) = InsertWordContinuation(this, word).invokeSuspend()

    /**
     * Branch order matters because ConnectException and SocketTimeoutException are both
     * IOExceptions. If the IOException check came first, a timeout would get the generic
     * no-connection text. For example, a SocketTimeoutException reaches its own branch and returns
     * the timeout message. JSONException, NumberFormatException and any other type all return the
     * same unknown-error text.
     */
    fun getErrorMessage(exception: Exception): String {
        // Retrofit's HttpException.message() is the HTTP status message, so the user sees the
        // server's wording for this case.
        if (exception is HttpException) {
            Log.d("Repository", "sendSuggestedWord: HttpException")
            // Check for HTTP error codes here
            return exception.message()
        } else if (exception is ConnectException) {
            Log.d("Repository", "sendSuggestedWord: ConnectException")
            // Check for connection errors here
            return "Bağlantı yok. Lütfen internet bağlantınızı kontrol edin ve tekrar deneyin."
        } else if (exception is SocketTimeoutException) {
            Log.d("Repository", "sendSuggestedWord: SocketTimeoutException")
            // Check for socket timeout errors here
            return "Bağlantı zaman aşımına uğradı. Lütfen internet bağlantınızı kontrol edin ve tekrar deneyin."
        } else if (exception is IOException) {
            Log.d("Repository", "sendSuggestedWord: IOException")
            // Check for general IO errors here
            return "Bağlantı yok. Lütfen internet bağlantınızı kontrol edin ve tekrar deneyin."
        } else if (exception is JSONException) {
            Log.d("Repository", "sendSuggestedWord: JSONException")
            // Check for JSON parsing errors here
            return "Bilinmeyen bir hata oluştu. Lütfen daha sonra tekrar deneyin."
        } else if (exception is NumberFormatException) {
            Log.d("Repository", "sendSuggestedWord: NumberFormatException")
            // Check for number format exceptions here
            return "Bilinmeyen bir hata oluştu. Lütfen daha sonra tekrar deneyin."
        } else {
            Log.d("Repository", "sendSuggestedWord: Other type of exception")
            // Handle all other exceptions here
            return "Bilinmeyen bir hata oluştu. Lütfen daha sonra tekrar deneyin."
        }
    }

    /**
     * Reading errorBody with string() consumes that body, so a later reader of the same response
     * cannot get its contents again.
     */
    fun logResponseDetails(response: Response<*>) {
        // Other response information
        Log.d("Repository", "logResponseDetails: response code: ${response.raw().code}")
        Log.d("Repository", "logResponseDetails: response isSuccessful: ${response.isSuccessful}")
        Log.d("Repository", "logResponseDetails: response toString(): $response")
        Log.d("Repository", "logResponseDetails: body() .string(): ${response.body()}")
        Log.d("Repository", "logResponseDetails: errorBody .string(): ${response.errorBody()?.string()}")
        Log.d("Repository", "logResponseDetails: response raw: ${response.raw()}")
        Log.d("Repository", "logResponseDetails: HTTP status message: ${response.raw().message}")
        Log.d("Repository", "logResponseDetails: response headers: ${response.raw().headers}")
    }

    /**
     * The body is cast without a check, so the caller must pass a response whose body really is a
     * WordsResponse, or a ClassCastException is thrown.
     */
    fun parseWordsResponse(response: Response<*>): Result<WordsResponse?> {
        Log.d("Repository", "handleWordsResponse: ${response.isSuccessful}")

        // The logging is guarded so that an exception while reading or printing the response is
        // only printed and never stops the parse.
        try {
            // Other response information
            Log.d("Repository", "logResponseDetails: response code: ${response.raw().code}")
            Log.d("Repository", "logResponseDetails: response isSuccessful: ${response.isSuccessful}")
            Log.d("Repository", "logResponseDetails: response toString(): $response")
            Log.d("Repository", "logResponseDetails: body() .string(): ${response.body()}")
            Log.d("Repository", "logResponseDetails: errorBody .string(): ${response.errorBody()?.string()}")
            Log.d("Repository", "logResponseDetails: response raw: ${response.raw()}")
            Log.d("Repository", "logResponseDetails: HTTP status message: ${response.raw().message}")
            Log.d("Repository", "logResponseDetails: response headers: ${response.raw().headers}")
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Success needs both a 2xx code and a non-null body. A 2xx reply with no body falls
        // through to Failure.
        if (response.isSuccessful) {
            response.body()?.let { resultResponse ->
                return Result.Success(resultResponse as WordsResponse?)
            }
        }

        // Return a Failure object with an appropriate error message
        val errorMessage = "${response.raw().code} ${response.raw().message}"
        return Result.Failure(errorMessage)
    }

    /**
     * Works the same way as parseWordsResponse, but casts the body to RemoteConfig.
     */
    fun parseRemoteConfigsResponse(response: Response<*>): Result<RemoteConfig?> {
        Log.d("Repository", "handleRemoteConfigsResponse: ${response.isSuccessful}")

        try {
            // Other response information
            Log.d("Repository", "logResponseDetails: response code: ${response.raw().code}")
            Log.d("Repository", "logResponseDetails: response isSuccessful: ${response.isSuccessful}")
            Log.d("Repository", "logResponseDetails: response toString(): $response")
            Log.d("Repository", "logResponseDetails: body() .string(): ${response.body()}")
            Log.d("Repository", "logResponseDetails: errorBody .string(): ${response.errorBody()?.string()}")
            Log.d("Repository", "logResponseDetails: response raw: ${response.raw()}")
            Log.d("Repository", "logResponseDetails: HTTP status message: ${response.raw().message}")
            Log.d("Repository", "logResponseDetails: response headers: ${response.raw().headers}")
        } catch (e: Exception) {
            e.printStackTrace()
        }

        if (response.isSuccessful) {
            response.body()?.let { resultResponse ->
                return Result.Success(resultResponse as RemoteConfig?)
            }
        }

        // Return a Failure object with an appropriate error message
        val errorMessage = "${response.raw().code} ${response.raw().message}"
        return Result.Failure(errorMessage)
    }

    /**
     * Unlike the two parsers above, the logging here is not in a try block, so an exception thrown
     * while logging reaches the caller before any Result is built.
     */
    fun parseCategoriesResponse(response: Response<*>): Result<CategoriesResponse?> {
        // Other response information
        Log.d("Repository", "logResponseDetails: response code: ${response.raw().code}")
        Log.d("Repository", "logResponseDetails: response isSuccessful: ${response.isSuccessful}")
        Log.d("Repository", "logResponseDetails: response toString(): $response")
        Log.d("Repository", "logResponseDetails: body() .string(): ${response.body()}")
        Log.d("Repository", "logResponseDetails: errorBody .string(): ${response.errorBody()?.string()}")
        Log.d("Repository", "logResponseDetails: response raw: ${response.raw()}")
        Log.d("Repository", "logResponseDetails: HTTP status message: ${response.raw().message}")
        Log.d("Repository", "logResponseDetails: response headers: ${response.raw().headers}")
        if (response.isSuccessful) {
            response.body()?.let { resultResponse ->
                return Result.Success(resultResponse as CategoriesResponse?)
            }
        }

        // Return a Failure object with an appropriate error message
        val errorMessage = "${response.raw().code} ${response.raw().message}"
        return Result.Failure(errorMessage)
    }

    /**
     * Fire-and-forget: the caller gets the Job, and the DAO update runs in applicationScope.
     */
    fun updateWord(word: Word) = applicationScope.launch {
        database.wordDao().update(word)
    }

    fun logReportResponse(response: Response<*>) {
        // Other response information
        Log.d("Repository", "logResponseDetails: response code: ${response.raw().code}")
        Log.d("Repository", "logResponseDetails: response isSuccessful: ${response.isSuccessful}")
        Log.d("Repository", "logResponseDetails: response toString(): $response")
        Log.d("Repository", "logResponseDetails: body() .string(): ${response.body()}")
        Log.d("Repository", "logResponseDetails: errorBody .string(): ${response.errorBody()?.string()}")
        Log.d("Repository", "logResponseDetails: response raw: ${response.raw()}")
        Log.d("Repository", "logResponseDetails: HTTP status message: ${response.raw().message}")
        Log.d("Repository", "logResponseDetails: response headers: ${response.raw().headers}")
    }

    /**
     * The request, logging and event sending all run inside one try block. Any exception,
     * including one from reading the body, ends in the catch branch and is turned into text by
     * getErrorMessage.
     */
    fun sendReport(wordId: Int, msg: String) = applicationScope.launch {
        try {
            val response = api.reportWord(wordId, msg)
            logReportResponse(response)

            // A 2xx reply shows the server's own message with the flag true. A non-2xx reply shows
            // the status code and message with the flag false.
            if (response.isSuccessful) {
                val simpleResponse: SimpleResponse = response.body()!!
                // The send suspends until the words collector receives the event, so this
                // coroutine stays alive while no one is collecting.
                wordsChannel.send(
                    WordsViewModel.Event.ShowMessage(
                        simpleResponse.message,
                        true
                    )
                )
            } else {
                val errorMessage = "Bir hata oluştu: ${response.raw().code} ${response.raw().message}"
                wordsChannel.send(WordsViewModel.Event.ShowMessage(errorMessage, false))
            }
        } catch (e: Exception) {
            Log.d("Repository", "sendReport: try - catch block got an exception")
            e.printStackTrace()

            val errorMessage = getErrorMessage(e)
            wordsChannel.send(WordsViewModel.Event.ShowMessage(errorMessage, false))
        }
    }

    /**
     * Always sends two events, progress first and then error. A call that gives only
     * showProgressBar still sends OnError, with error set to false.
     */
    suspend fun sendEventsToCategoriesChannel(
        showProgressBar: Boolean,
        errMessage: String = "",
        error: Boolean = false,
    ) {
        categoriesChannel.send(CategoriesViewModel.CategoriesEvent.ShowProgressBar(showProgressBar))
        categoriesChannel.send(CategoriesViewModel.CategoriesEvent.OnError(errMessage, error))
    }

    suspend fun sendEventsToWordsChannel(
        wordsLoading: Boolean,
        exceptionMessage: String = "",
        wordsException: Boolean = false,
        isCategoryWordNumberZero: Boolean = false,
    ) {
        // All three events are always sent, with any flag not given as false; the empty
        // view's text from here is always blank.
        wordsChannel.send(WordsViewModel.Event.ShowProgressBar(wordsLoading))
        wordsChannel.send(WordsViewModel.Event.OnError(exceptionMessage, wordsException))
        wordsChannel.send(WordsViewModel.Event.ShowEmptyView(isCategoryWordNumberZero, ""))
    }

    /**
     * Sends through the private shared channel. The call waits until a collector of sharedFlow
     * receives the event.
     */
    suspend fun sendSharedEvent(show: Boolean) {
        sharedChannel.send(SharedViewModel.NetworkInfoState.ShowNetworkInfo(show))
    }
}
