/*
 * Opens the suggestion screen with the categories screen's floating button and submits text to the
 * test API server, whose store directory is a temporary folder the test reads back. A typed saying
 * is trimmed, and the server writes it to suggestions.txt as one line, after which the input
 * clears and a thanks dialog appears. Blank input only marks the field. With the server stopped,
 * the input keeps its text and a connection-error toast shows.
 */
package dallavik.durumsozleri

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.Navigation
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import dallavik.durumsozleri.ui.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import sozler.dallavik.durumsozleri.R
import stubserver.ApiServer
import java.nio.file.Files

/** Suggest a saying from the categories screen. */
@RunWith(RobolectricTestRunner::class)
class SuggestionTest {
    /**
     * A new temporary directory for each test instance, handed to the server as its store, so
     * suggestions.txt holds only what this test sent.
     */
    private val store = Files.createTempDirectory("store")
    private lateinit var server: ApiServer
    private lateinit var activity: MainActivity
    private val input get() = activity.findViewById<EditText>(R.id.input_field)
    /**
     * Null while the server has written no suggestion.
     */
    private val suggestions get() = store.resolve("suggestions.txt").toFile().takeIf { it.exists() }?.readText()

    @Before fun startServer() { server = startApiServer(storeDir = store) }

    @After fun stopServer() = server.stop()

    /** Starts the app and opens the suggestion screen with the categories screen's floating button. */
    private fun openSuggestion() {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.fab_suggest_word).performClick()
        // Waits for both the destination and the input field, so send() finds the field.
        waitFor("the suggestion screen") {
            Navigation.findNavController(activity, R.id.nav_host_fragment).currentDestination?.id == R.id.suggestionFragment &&
                activity.findViewById<View>(R.id.input_field) != null
        }
    }

    private fun send(text: String) {
        input.setText(text)
        activity.findViewById<View>(R.id.submit_button).performClick()
    }

    @Test
    fun typedSayingReachesTheServerClearsTheInputAndThanks() {
        openSuggestion()
        // The spaces around the text are trimmed before it reaches the server, which stores it
        // followed by a newline.
        send("  Hayat bir yolculuktur.  ")
        waitFor("the thanks") { input.text.isEmpty() && ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals("Hayat bir yolculuktur.\n", suggestions)
        assertEquals(activity.getString(R.string.thanks), activity.findViewById<TextView>(R.id.message_text).text.toString())
        // Once the request has ended, the submit button shows again and the progress bar is gone.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.submit_button).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.progress_bar).visibility)
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.NEGATIVE).performClick()
        assertEquals("market://details?id=sozler.dallavik.durumsozleri", shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun emptyInputMarksTheFieldAndAStoppedServerShowsTheError() {
        openSuggestion()
        // Whitespace-only input sets the field's error, and the final check shows that nothing
        // reached the server.
        send("   ")
        waitFor("the field's error") { input.error?.toString() == "Lütfen bir söz yazın" }
        // Stopped only after the screen is open, so the failure happens on submit.
        server.stop()
        send("Sunucu kapalı")
        waitFor("the error toast") {
            ShadowToast.getTextOfLatestToast() == "Bağlantı yok. Lütfen internet bağlantınızı kontrol edin ve tekrar deneyin."
        }
        // After a failure the typed text stays in the field, while a success clears it.
        assertEquals("Sunucu kapalı", input.text.toString())
        assertEquals(null, suggestions)
    }
}
