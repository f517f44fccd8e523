/*
 * Robolectric tests that start MainActivity against a local ApiServer serving a copy of the server
 * data; the server is started before each test and stopped after it. The tests check that
 * categories load and that opened push notifications start the right screen. They also check the
 * offline info layout, the banner and up navigation, and that a stored dark mode applies at start.
 * Finally, they check how back on the categories screen chooses between the rate dialog and the
 * double-back toast by the stored exit count and flag. Each test waits with waitFor before it
 * asserts.
 */
package dallavik.durumsozleri

import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper.getMainLooper
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatDelegate
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.repository.PreferencesManager
import app.repository.PreferencesManager.PreferenceKeys
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.google.android.gms.ads.AdView
import com.onesignal.OneSignal
import dallavik.durumsozleri.ui.MainActivity
import dallavik.durumsozleri.ui.notification.NotificationActivity
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import sozler.dallavik.durumsozleri.BuildConfig
import sozler.dallavik.durumsozleri.R
import stubserver.ApiServer
import java.time.Duration

/** App start, notification routing, the main frame and the exit flow. */
@RunWith(RobolectricTestRunner::class)
class AppTest {
    private val app = RuntimeEnvironment.getApplication()
    private val data = copyOfServerData()
    private lateinit var server: ApiServer

    @Before
    fun startServer() {
        server = startApiServer(data)
    }

    @After
    fun stopServer() = server.stop()

    private fun start() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    private fun MainActivity.view(id: Int): View = findViewById(id)

    private fun MainActivity.navController() =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

    /**
     * Done when any shown text in the window contains that category title from the served data.
     */
    private fun MainActivity.waitForCategories() =
        waitFor("categories from the server") { shownTexts(window.decorView).contains("Aşk Sözleri") }

    /**
     * Blocks the test thread on the suspending read; a missing key gives null, which the asserts
     * below rely on.
     */
    private fun <T> MainActivity.read(key: Preferences.Key<T>) =
        runBlocking { preferencesManager.read(key) }

    @Test
    fun startShowsCategoriesFromServer() {
        start().waitForCategories()
        // The ads manager exists once the app has started.
        assertNotNull(SozlerApp.getAdsManager())
    }

    @Test
    fun openedNotificationIsRoutedByType() {
        val started = shadowOf(app)
        // Each opening must start exactly one activity: the one returned here, with nothing queued
        // after it.
        fun open(data: String, url: String? = null): Intent {
            OneSignal.openNotification(JSONObject(data), url)
            return started.nextStartedActivity.also { assertNull(started.nextStartedActivity) }
        }
        // Types w and n both go to the same screen, with all three fields as extras and the
        // new-task flag set.
        for (type in listOf("w", "n")) {
            val intent = open("""{"type":"$type","word":"Söz","category":"Hayat"}""")
            assertEquals(NotificationActivity::class.java.name, intent.component?.className)
            assertEquals(listOf(type, "Söz", "Hayat"), listOf("type", "word", "category").map { intent.getStringExtra(it) })
            assertTrue(intent.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        }
        // Type p with a launch URL opens that URL as a view intent.
        val page = open("""{"type":"p"}""", "https://example.org/page")
        assertEquals(Intent.ACTION_VIEW to "https://example.org/page", page.action to page.dataString)
        OneSignal.openNotification(JSONObject("""{"type":"p"}"""), null) // no launch URL: nothing opens
        assertNull(started.nextStartedActivity)
        // A payload without a type falls back to the main screen.
        assertEquals(MainActivity::class.java.name, open("{}").component?.className)
    }

    @Test
    fun mainFrameShowsBannerUpAndNetworkInfo() {
        // With no default network and the server stopped, the app starts offline.
        shadowOf(app.getSystemService(ConnectivityManager::class.java) as ConnectivityManager).setDefaultNetworkActive(false)
        server.stop()
        val activity = start()
        val netInfo = activity.view(R.id.net_info_layout_root)
        // Offline at start: onResume's check and the repository's event show the layout, its button hides it.
        waitFor("network info and error view") { netInfo.isShown && activity.view(R.id.btn_try_again).isShown }
        activity.view(R.id.btn_hide_net_info).performClick()
        assertEquals(View.GONE, netInfo.visibility)
        // Retrying while the server is still down brings the info layout back.
        activity.view(R.id.btn_try_again).performClick()
        waitFor("network info on a failed sync") { netInfo.isShown }
        // The server is restarted on its old port.
        server = ApiServer.start(server.port(), data, data)
        activity.view(R.id.btn_try_again).performClick()
        activity.waitForCategories()
        waitFor("network info hidden once online") { !netInfo.isShown }

        val container = activity.view(R.id.ad_view_container) as ViewGroup
        // Three layout passes, with idle time between them, must leave a single banner that was
        // loaded once, so relayouts neither add AdViews nor reload them.
        repeat(3) { container.requestLayout(); shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50)) }
        assertEquals(1, container.childCount)
        assertEquals(1, (container.getChildAt(0) as AdView).loadCount)

        (activity.view(R.id.rv_categories) as RecyclerView).getChildAt(0).performClick()
        waitFor("the words screen") { activity.navController().currentDestination?.id == R.id.wordsFragment }
        // On the words screen the action bar shows the up arrow, and the home item returns to the
        // categories screen.
        assertTrue(activity.supportActionBar!!.displayOptions and ActionBar.DISPLAY_HOME_AS_UP != 0)
        shadowOf(activity).clickMenuItem(android.R.id.home)
        waitFor("back on categories") { activity.navController().currentDestination?.id == R.id.categoriesFragment }
    }

    @Test
    fun savedThemeIsAppliedAtStart() {
        val store = PreferencesManager(app).dataStore
        try {
            // Light mode is set first, so night mode YES can only come from the stored preference.
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            runBlocking { store.edit { it[PreferenceKeys.DARK_MODE] = true } }
            start()
            waitFor("dark mode") { AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES }
        } finally {
            // Reset in finally, so later tests start in light mode with the stored flag false.
            runBlocking { store.edit { it[PreferenceKeys.DARK_MODE] = false } }
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        }
    }

    private fun MainActivity.backShowsDialog(): MaterialDialog {
        // The previous dialog is noted first, so an old dialog that is still showing cannot
        // satisfy the wait.
        val before = ShadowDialog.getLatestDialog()
        onBackPressed()
        waitFor("the rate dialog") { ShadowDialog.getLatestDialog().let { it !== before && it?.isShowing == true } }
        return ShadowDialog.getLatestDialog() as MaterialDialog
    }

    private fun MainActivity.backShowsToast() {
        // Cleared first, so an earlier toast with the same text does not count.
        ShadowToast.reset()
        onBackPressed()
        waitFor("the double-back toast") { ShadowToast.getTextOfLatestToast() == getString(R.string.double_tap_to_exit) }
    }

    @Test
    fun exitShowsRateDialogOnEvenCountsThenDoubleBackToast() {
        var activity = start()
        activity.waitForCategories()
        // Both keys are removed, so the first back starts from an absent count and no stored flag.
        runBlocking { activity.preferencesManager.dataStore.edit { it.remove(PreferenceKeys.rateDlgShownKey); it.remove(PreferenceKeys.appExitCountKey) } }
        // First exit: the dialog; "later" counts the exit and leaves.
        activity.backShowsDialog().getActionButton(WhichButton.NEGATIVE).performClick()
        waitFor("exit counted") { activity.read(PreferenceKeys.appExitCountKey) == 1 && activity.isFinishing }
        assertNull(activity.read(PreferenceKeys.rateDlgShownKey))
        // Odd count: back shows the toast, a second back exits and counts.
        activity = start()
        activity.waitForCategories()
        activity.backShowsToast()
        assertFalse(activity.isFinishing)
        activity.onBackPressed()
        waitFor("second exit counted") { activity.read(PreferenceKeys.appExitCountKey) == 2 && activity.isFinishing }
        // Even count again: the dialog; "rate" stores the flag and opens the store page without leaving.
        activity = start()
        activity.waitForCategories()
        // Positive opens the market-scheme page for the app's own id, which is checked through the
        // next started activity.
        activity.backShowsDialog().getActionButton(WhichButton.POSITIVE).performClick()
        waitFor("flag stored") { activity.read(PreferenceKeys.rateDlgShownKey) == true }
        val store = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to "market://details?id=${BuildConfig.APPLICATION_ID}", store.action to store.dataString)
        assertFalse(activity.isFinishing)
        // Flag stored: back takes the toast path though the count is even.
        activity.backShowsToast()
    }

    @Test
    fun dontAskAgainStoresFlagAndExitsAndBackElsewhereNavigatesBack() {
        val activity = start()
        activity.waitForCategories()
        // Flag false and count 4: a false flag does not block the dialog, and 4 is even.
        runBlocking { activity.preferencesManager.dataStore.edit { it[PreferenceKeys.rateDlgShownKey] = false; it[PreferenceKeys.appExitCountKey] = 4 } }
        (activity.view(R.id.rv_categories) as RecyclerView).getChildAt(0).performClick()
        waitFor("the words screen") { activity.navController().currentDestination?.id == R.id.wordsFragment }
        val before = ShadowDialog.getLatestDialog()
        // Back from the words screen only navigates: the latest dialog stays the same and the
        // activity does not finish.
        activity.onBackPressed()
        waitFor("back on categories") { activity.navController().currentDestination?.id == R.id.categoriesFragment }
        assertTrue(ShadowDialog.getLatestDialog() === before && !activity.isFinishing)
        // Neutral, the don't-ask-again choice, sets the flag, counts the exit as 5 and finishes.
        activity.backShowsDialog().getActionButton(WhichButton.NEUTRAL).performClick()
        waitFor("flag and exit stored") {
            activity.read(PreferenceKeys.rateDlgShownKey) == true && activity.read(PreferenceKeys.appExitCountKey) == 5 && activity.isFinishing
        }
    }
}
