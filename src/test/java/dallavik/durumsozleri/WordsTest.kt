/*
 * Opens the words screen by tapping a category row in a started MainActivity. The tests check
 * syncing, special and empty categories, the error view, row actions, favourites, search, the
 * light/dark toggle, the scroll-to-top button and the interstitial ad. The server serves this
 * instance's copy of the data, which tests change with editData and addWord before starting the
 * app or before a pull to refresh. Its store directory collects reports. Helpers find the current
 * WordsFragment through the navigation host each time, because navigation and theme changes
 * replace the fragment and the activity. Waits go through waitFor or idle, which run the main
 * looper.
 */
package dallavik.durumsozleri

import android.content.ClipboardManager
import android.content.Intent
import android.os.Looper.getMainLooper
import android.view.View
import android.widget.ListView
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.SearchView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.repository.Repository
import app.repository.Theme
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import dallavik.durumsozleri.data.db.Category
import dallavik.durumsozleri.data.db.Word
import dallavik.durumsozleri.ui.MainActivity
import dallavik.durumsozleri.ui.words.WordsFragment
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.util.ReflectionHelpers
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import sozler.dallavik.durumsozleri.R
import stubserver.ApiServer
import java.nio.file.Files
import java.time.Duration

/** The words screen, opened as a user opens it, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class WordsTest {
    /**
     * JUnit makes a new instance for each test method, so each test gets its own data copy and
     * store.
     */
    private val data = copyOfServerData()
    private val store = Files.createTempDirectory("store")
    private lateinit var server: ApiServer
    private lateinit var app: ActivityController<MainActivity>
    private val activity get() = app.get() // a new instance after a recreation

    @Before fun startServer() { server = startApiServer(data, store) }
    @After fun stopServer() = server.stop()

    private fun idle() = shadowOf(getMainLooper()).idle()

    private fun startApp() {
        app = Robolectric.buildActivity(MainActivity::class.java).setup()
        // A missing list or adapter counts as zero items.
        waitFor("categories") { categoryRows()?.adapter?.itemCount ?: 0 > 0 }
    }

    /**
     * Nullable, because the categories list is absent while another screen is shown.
     */
    private fun categoryRows() = activity.findViewById<RecyclerView?>(R.id.rv_categories)

    /** Taps the row of category [id] on the categories screen; returns the words screen once its sync is done and it shows [count] words. */
    @Suppress("UNCHECKED_CAST")
    private fun tapCategory(id: Int, count: Int = 0): WordsFragment {
        // Re-reads the adapter on each call, so the waits see lists submitted later.
        val list = { (categoryRows()?.adapter as ListAdapter<Category, *>?)?.currentList.orEmpty() }
        waitFor("category $id") { list().any { it.id == id } }
        rowOf(categoryRows()!!, list().indexOfFirst { it.id == id }).performClick()
        // With the default count of 0, the call waits for an empty list.
        return screen().also { f -> f.settle(); waitFor("$count words") { f.words().size == count } }
    }

    /** The row at [pos] once laid out (a new list is diffed off the main thread, so it may take a pass or two). */
    private fun rowOf(rv: RecyclerView, pos: Int): View {
        var holder: RecyclerView.ViewHolder? = null
        waitFor("row $pos") {
            rv.scrollToPosition(pos)
            // idleFor moves the looper clock 100 ms forward, so the layout and scroll work posted
            // after scrollToPosition runs.
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100)) // a layout pass
            holder = rv.findViewHolderForAdapterPosition(pos)
            holder != null
        }
        return holder!!.itemView
    }

    private fun screen(): WordsFragment {
        idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // The primary navigation fragment is the one the host shows now; the cast fails if that is
        // not a WordsFragment.
        return host.childFragmentManager.primaryNavigationFragment as WordsFragment
    }

    private fun WordsFragment.openFavourites(): WordsFragment {
        optionsMenu!!.performIdentifierAction(R.id.action_favs, 0)
        // The identity check waits until navigation has put a new fragment in place of this one.
        waitFor("the favourites screen") { screen() !== this }
        return screen()
    }

    @Suppress("UNCHECKED_CAST")
    private fun WordsFragment.words() = (binding.recyclerView.adapter as ListAdapter<Word, *>).currentList
    private fun WordsFragment.row(wordId: Int): View {
        // Waits until the adapter's item count matches the submitted list and no updates are
        // pending, so the index taken from words() is the RecyclerView's position.
        waitFor("the list to settle") { binding.recyclerView.adapter!!.itemCount == words().size && !binding.recyclerView.hasPendingAdapterUpdates() }
        return rowOf(binding.recyclerView, words().indexOfFirst { it.id == wordId })
    }
    private fun WordsFragment.repository(): Repository = WordsFragment.viewModelOf(this).repository
    private fun WordsFragment.stored(wordId: Int) = runBlocking { repository().database.wordDao().getWordById(wordId) }
    /** Taps the heart of word [id]; waits until the database and the list hold [isFav]. */
    private fun WordsFragment.toggleFav(id: Int, isFav: Int) {
        row(id).findViewById<View>(R.id.image_view_toggle_fav).performClick()
        // Checks both the stored row and the adapter list, so the UI has caught up with the
        // database write.
        waitFor("word $id is_fav $isFav") { stored(id)!!.is_fav == isFav && words().first { it.id == id }.is_fav == isFav }
    }
    private fun WordsFragment.settle() = waitFor("the sync to end") { !binding.swipeRefresh.isRefreshing }

    /** Runs the pull-to-refresh listener the screen set (its spinner animation does not run here). */
    private fun WordsFragment.pullToRefresh() {
        // The listener is private inside SwipeRefreshLayout, so it is read by reflection.
        ReflectionHelpers.getField<SwipeRefreshLayout.OnRefreshListener>(binding.swipeRefresh, "mListener").onRefresh()
        idle()
        settle()
    }

    /**
     * Rewrites one file of this test's data copy with the given text transform.
     */
    private fun editData(file: String, edit: (String) -> String) =
        data.resolve(file).toFile().run { writeText(edit(readText())) }

    private fun addWord(id: Int, categoryId: Int, word: String = "Söz $id.") = editData("words.json") {
        // Inserts the word as the array's first element, right after the opening "[\n", with a
        // trailing comma; length is the word's character count, so "Söz 5." gives 6.
        it.replaceFirst("[\n", "[\n  {\"id\": $id, \"word\": \"$word\", \"category_id\": $categoryId, \"is_fav\": 0, \"fav_time\": 0, \"length\": ${word.length}},\n")
    }

    @Test
    fun categoryWordsSyncByEditTime() {
        startApp()
        val f = tapCategory(1, 4)
        assertEquals(setOf(1, 2, 3, 4), f.words().map { it.id }.toSet())
        assertEquals(4, runBlocking { f.repository().database.wordDao().getWordsByCategoryAsList(1) }.size)
        // The first load does not store the edit time; this sync does.
        f.pullToRefresh()
        assertEquals(1700000000L, runBlocking { f.repository().database.editTimeDao().getEditTimeById(1) }?.time)
        addWord(5, 1)
        f.pullToRefresh() // the edit time is unchanged: nothing is reloaded
        // With the edit time unchanged, the word added to the server data is not fetched.
        assertEquals(null, f.stored(5))
        assertEquals(4, f.words().size)
        // Raises category 1's edit time, so the next refresh reloads its words.
        editData("edit_times.json") { it.replace("\"1\": 1700000000", "\"1\": 1800000000") }
        f.pullToRefresh()
        waitFor("the new word") { f.words().any { it.word == "Söz 5." } }
        assertEquals(1800000000L, runBlocking { f.repository().database.editTimeDao().getEditTimeById(1) }?.time)
    }

    @Test
    fun specialLocalAndEmptyCategories() { // 286–289 fetched whole, 285 local only, per-kind empty messages
        // Adds category 6 with count 0 at the top of categories.json.
        editData("categories.json") { it.replaceFirst("[\n", "[\n  {\"id\": 6, \"category\": \"Boş\", \"count\": 0, \"important\": 0, \"isSpecial\": 0, \"specialPriority\": 0},\n") }
        addWord(900, 285) // the server has it, but notification words are never fetched
        startApp()
        var f = tapCategory(286, 3)
        assertEquals(3, f.words().size)
        // Removes word 101 from the server data altogether.
        editData("words.json") { it.lines().filterNot { l -> "\"id\": 101," in l }.joinToString("\n") }
        addWord(901, 286)
        f.pullToRefresh()
        // After the refresh, 286 shows exactly the server's current words, so the removed word is
        // gone as well.
        waitFor("286 fetched whole") { f.words().map { it.id }.toSet() == setOf(102, 103, 901) }
        // The empty message, or "" while it is hidden.
        fun emptyText(f: WordsFragment) = f.binding.emptyText.run { if (isShown) text.toString() else "" }
        activity.onBackPressed()
        f = tapCategory(285)
        waitFor("285's empty message") { emptyText(f) == f.getString(R.string.notification_words_list_empty) }
        assertEquals(0, f.words().size)
        activity.onBackPressed()
        f = tapCategory(6) // "6" is in 286, whose words are stored: only category 6's own words may show
        waitFor("the empty category's message") { emptyText(f) == f.getString(R.string.words_list_empty) }
        f = f.openFavourites()
        waitFor("the favourites' empty message") { emptyText(f) == f.getString(R.string.fav_list_empty) }
    }

    @Test
    fun errorViewAndRetry() {
        startApp()
        // Stopped after the categories are stored, so the categories screen works but the words
        // fetch fails.
        server.stop()
        val f = tapCategory(1)
        val error = f.binding.errorState
        waitFor("the error view") { error.root.isShown }
        assertEquals("Bağlantı yok. Lütfen internet bağlantınızı kontrol edin ve tekrar deneyin.", error.errorText.text.toString())
        // Restarted on the same port, because the app's base URL holds the first server's port.
        server = ApiServer.start(server.port(), data, store)
        error.retryButton.performClick()
        waitFor("the words after retry") { f.words().size == 4 && !error.root.isShown }
    }

    @Test
    fun copyShareFavouriteAndReportAWord() {
        startApp()
        val f = tapCategory(4, 3)
        // The word's text is taken from the list, so the checks do not depend on the data file's
        // wording.
        val word = f.words().first { it.id == 31 }
        f.row(31).findViewById<View>(R.id.image_view_copy).performClick()
        assertEquals(word.word, activity.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text)
        assertEquals(f.getString(R.string.copied_to_clipboard), ShadowToast.getTextOfLatestToast())

        f.row(31).findViewById<View>(R.id.image_view_share).performClick()
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals(word.word, chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))

        f.toggleFav(31, 1)
        assertTrue(f.stored(31)!!.fav_time > 0)
        assertEquals(f.getString(R.string.faved), ShadowToast.getTextOfLatestToast())
        f.toggleFav(31, 0)
        assertEquals(f.getString(R.string.unfaved), ShadowToast.getTextOfLatestToast())

        f.row(31).findViewById<View>(R.id.image_view_more_options).performClick()
        // The row's more-options button opens a popup list; its first item opens a dialog whose
        // positive button sends the report.
        val menu = shadowOf(activity.application).latestPopupWindow.contentView as ListView
        menu.performItemClick(null, 0, 0)
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        waitFor("the server's answer") { ShadowToast.getTextOfLatestToast() == "Bildiriminiz alındı. Teşekkürler!" }
        // The server writes each report as the word id and its text, separated by a tab.
        assertEquals("31\t${word.word}\n", store.resolve("reports.txt").toFile().readText())
    }

    @Test
    fun favouritesNewestFirst() {
        startApp()
        val f = tapCategory(3, 5)
        // Favourites three words in this order, waiting each time until the clock has passed the
        // stored fav_time, so the three times differ.
        for (id in listOf(23, 21, 25)) {
            f.toggleFav(id, 1)
            waitFor("the clock to move on") { System.currentTimeMillis() > f.stored(id)!!.fav_time }
        }
        val favs = f.openFavourites()
        // Newest favourite first: the reverse of the order in which they were favourited.
        waitFor("the favourites") { favs.words().map { it.id } == listOf(25, 21, 23) }
        assertEquals("Favoriler", activity.supportActionBar!!.title.toString())
    }

    @Test
    fun submittedSearchFiltersWords() {
        startApp()
        val f = tapCategory(3, 5)
        val item = f.optionsMenu!!.findItem(R.id.action_search)
        // The action view is expanded before the query is set; passing true to setQuery submits
        // it.
        item.expandActionView()
        (item.actionView as SearchView).setQuery("gün", true)
        waitFor("the filtered list") { f.words().map { it.id } == listOf(22) }
    }

    @Test
    fun lightDarkModeToggle() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED) // the start applies the stored mode
        startApp()
        val f = tapCategory(1, 4)
        // The preferences manager is taken from the view model of the shown screen.
        val prefs = WordsFragment.viewModelOf(f).preferencesManager
        // Maps the stored Theme to the matching night-mode constant: DARK gives MODE_NIGHT_YES and
        // anything else gives MODE_NIGHT_NO.
        fun mode() = if (runBlocking { prefs.uiModeFlow.first() } == Theme.DARK) AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO
        assertEquals(mode(), AppCompatDelegate.getDefaultNightMode())
        // Two toggles switch the mode and then switch it back, leaving the stored mode as it was
        // at the start.
        for (i in 1..2) {
            val before = mode()
            // screen() is read again, because switching the mode recreates the activity and its
            // fragment.
            screen().optionsMenu!!.performIdentifierAction(R.id.action_ui_mode, 0)
            waitFor("the mode switched") { mode() != before && AppCompatDelegate.getDefaultNightMode() == mode() }
            // The menu item offers the mode that is not active now.
            val offered = if (mode() == AppCompatDelegate.MODE_NIGHT_YES) R.string.action_ui_mode_light_mode else R.string.action_ui_mode_dark_mode
            waitFor("the menu title") { screen().optionsMenu?.findItem(R.id.action_ui_mode)?.title == f.getString(offered) }
        }
    }

    @Test
    fun scrollToTopButton() {
        // Twelve more words give category 4 fifteen rows, including its three served words.
        for (id in 201..212) addWord(id, 4)
        startApp()
        val f = tapCategory(4, 15)
        val stored = runBlocking { f.repository().database.wordDao().getWordsByCategoryAsList(4) }.map { it.id }
        assertNotEquals("the list is shown shuffled", stored, f.words().map { it.id })
        val rv = f.binding.recyclerView
        val fab = f.binding.actionButtons.secondaryFab
        // Scrolls to the last row, away from the top.
        rowOf(rv, 14)
        // A small upward scroll shows the button; after three idle seconds it hides again.
        rv.scrollBy(0, -20)
        idle()
        assertTrue(fab.isShown)
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertFalse(fab.isShown)
        rv.scrollBy(0, -20)
        idle()
        // A tap after another upward scroll takes the list back to the first row.
        fab.performClick()
        val lm = rv.layoutManager as LinearLayoutManager
        waitFor("the top") { shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100)); lm.findFirstCompletelyVisibleItemPosition() == 0 }
    }

    @Test
    fun interstitialOnEveryFourthWordsScreen() {
        startApp()
        val ads = SozlerApp.getAdsManager()
        val ad = ads.interstitialAd!!
        // Three visits to the words screen show no interstitial; the fourth one shows it.
        repeat(3) {
            tapCategory(1, 4)
            activity.onBackPressed()
        }
        assertFalse(ad.isShown)
        tapCategory(1, 4)
        assertTrue(ad.isShown)
        // After one is shown, a new interstitial takes its place.
        waitFor("a new ad") { ads.interstitialAd.let { it != null && it !== ad } }
    }
}
