/*
 * Sends a user-suggested word to the API and reports progress and outcome to the suggestion screen
 * as events on suggestionChannel. On every path the progress bar is shown first and hidden before
 * any message is sent, and a success also clears the input field.
 */
package app.repository

import android.util.Log
import dallavik.durumsozleri.ui.suggestion.SuggestionViewModel

suspend fun Repository.sendSuggestedWord(
    word: String
) {

    suggestionChannel.send(
        SuggestionViewModel.ReportSuggestionViewEvent.ProgressBar(
            true
        )
    )

    try {
        val response = api.suggestWord(word)
        logReportResponse(response)

        // isSuccessful is true only for HTTP codes 200 to 299, so any other code reaches the else
        // branch and not the catch.
        if(response.isSuccessful) {
            suggestionChannel.send(
                SuggestionViewModel.ReportSuggestionViewEvent.ProgressBar(
                    false
                )
            )

            suggestionChannel.send(
                SuggestionViewModel.ReportSuggestionViewEvent.CleanEditText
            )

            suggestionChannel.send(
                SuggestionViewModel.ReportSuggestionViewEvent.Message(
                    response.body()!!.message,
                    true
                )
            )
        }
        else {
            suggestionChannel.send(
                SuggestionViewModel.ReportSuggestionViewEvent.ProgressBar(
                    false
                )
            )

            // For example, a 500 response with reason "Internal Server Error" appends "Internal
            // Server Error 500" to the prefix.
            val errorMessage =
                "Bir hata oluştu: " + response.message() + " " + response.code()

            suggestionChannel.send(
                SuggestionViewModel.ReportSuggestionViewEvent.Message(
                    errorMessage,
                    false
                )
            )
        }
    }
    catch (e: Exception) {

        Log.d("Repository", "sendSuggestedWord: try - catch block got an exception")
        e.printStackTrace()

        suggestionChannel.send(
            SuggestionViewModel.ReportSuggestionViewEvent.ProgressBar(
                false
            )
        )

        // Exceptions from the API call or from reading the response end up here, and
        // getErrorMessage turns them into the text shown to the user.
        val errorMessage = getErrorMessage(e)

        suggestionChannel.send(
            SuggestionViewModel.ReportSuggestionViewEvent.Message(
                errorMessage,
                false
            )
        )
    }
}
