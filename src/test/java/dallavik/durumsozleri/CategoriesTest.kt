/*
 * Drives MainActivity under Robolectric against an ApiServer running on a temporary copy of the
 * server data, and checks the categories screen: the first database fill, the sync gated by edit
 * time, the error and network-info views, sort and search, opening a category, and the
 * remote-config header cards. startServer gives each test a fresh data copy and server, and the
 * test builds the activity itself, through start() or directly. The fragment, binding, list and
 * repository getters re-read the current activity on every access. Server-side changes are made by
 * rewriting data files with edit() and then pulling to refresh. Waits add repositoryIdle so that
 * assertions run after the repository's coroutines have ended.
 */
package dallavik.durumsozleri

import android.net.ConnectivityManager
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.navigation.fragment.NavHostFragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.categories.tasks.CategoriesAdapter
import app.injection.AppComponentImpl
import app.repository.SortOrder
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import dallavik.durumsozleri.data.db.Category
import dallavik.durumsozleri.ui.MainActivity
import dallavik.durumsozleri.ui.categories.CategoriesFragment
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import sozler.dallavik.durumsozleri.R
import stubserver.ApiServer
import java.nio.file.Files
import java.nio.file.Path

/** The categories screen as the app starts it, on the stand-in server's data copy. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1200dp") // tall enough to lay out all ten category rows
class CategoriesTest {
    /**
     * The per-test copy of the server's data files: tests edit it in place to change what the
     * server returns, and served() reads it back as the expected categories.
     */
    private lateinit var data: Path
    private lateinit var server: ApiServer
    /**
     * Set by start() or directly by a test; every getter below reads the activity from it, so it
     * must be built before any of them is used.
     */
    private lateinit var controller: ActivityController<MainActivity>

    @Before
    fun startServer() {
        data = copyOfServerData()
        server = startApiServer(data)
    }

    @After
    fun stopServer() = server.stop()

    /**
     * Resolved on each access rather than cached, so it follows the fragment the navigation host
     * shows now, such as the new CategoriesFragment after coming back from the words screen.
     */
    private val fragment
        get() = controller.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.fragments.first() as CategoriesFragment
    private val binding get() = fragment.binding
    /**
     * The list the adapter last received, which is what the screen shows, not what the database
     * holds.
     */
    private val rows get() = (binding.recyclerView.adapter as CategoriesAdapter).currentList
    private val graph get() = (RuntimeEnvironment.getApplication() as SozlerApp).generatedComponent() as AppComponentImpl
    private val repository get() = AppComponentImpl.getRepositoryProvider(graph).get()
    /**
     * Compared as a set so that the order of the DAO query and of the JSON file does not matter.
     */
    private fun stored() = runBlocking { repository.database.categoryDao().getCategoriesAsList() }.toSet()
    /**
     * Parses categories.json as it stands now, so after edit() it gives the edited categories.
     */
    private fun served() = Gson().fromJson(Files.readString(data.resolve("categories.json")), Array<Category>::class.java).toSet()

    /** No sync, load or config fetch of the repository is running. */
    private fun repositoryIdle() = repository.applicationScope.coroutineContext[Job]!!.children.none()

    /**
     * Waits until the screen lists as many rows as categories.json holds and no repository job is
     * running, so the first load's database writes are done before a test reads stored().
     */
    private fun start() {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        waitFor("the categories") { rows.size == served().size && repositoryIdle() }
    }

    /**
     * The assertTrue makes a test fail at the edit itself when the pattern no longer matches the
     * data, rather than at a later assertion that would pass because nothing changed.
     */
    private fun edit(file: String, from: Regex, to: String) {
        val text = Files.readString(data.resolve(file))
        assertTrue(from.containsMatchIn(text))
        Files.writeString(data.resolve(file), text.replace(from, to))
    }

    /**
     * Drags the list down past the refresh distance, then calls the refresh listener as the spinner's
     * end-of-animation callback does (Robolectric doesn't draw, so that animation never ends), and
     * lets the sync it starts finish.
     */
    private fun pullToRefresh() {
        val layout = binding.swipeRefresh
        val time = SystemClock.uptimeMillis()
        // Down at y 10, moves to 60 and 900, then up, all with the same event time, form one drag
        // of 890 pixels; the assertTrue on isRefreshing below confirms that it went past the
        // trigger distance.
        listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to 60f, MotionEvent.ACTION_MOVE to 900f, MotionEvent.ACTION_UP to 900f)
            .forEach { (action, y) -> layout.dispatchTouchEvent(MotionEvent.obtain(time, time, action, 100f, y, 0)) }
        assertTrue(layout.isRefreshing)
        // The listener sits in a private field with no getter, so it is read by reflection.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(layout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // Waits both for the spinner to stop and for the repository to go idle, so the sync's
        // database writes are done before a caller compares stored().
        waitFor("the refresh") { !layout.isRefreshing && repositoryIdle() }
    }

    @Test
    fun firstRunFillsDatabaseAndShowsRowsWithCountsAndIcons() {
        start()
        // Right after the first start, the database holds exactly the served categories, no more
        // and no fewer.
        assertEquals(served(), stored())
        val list = binding.recyclerView
        // childCount counts laid-out row views, not adapter items, so this waits for a layout pass
        // and not just for the data.
        waitFor("all rows laid out") { list.childCount == 10 }
        // Maps each row's title to its subtitle text and to the drawable resource id Robolectric
        // records for its icon, so each category is checked by its title.
        val shown = (0 until list.childCount).associate {
            val row = (list.getChildViewHolder(list.getChildAt(it)) as CategoriesAdapter.CategoryViewHolder).binding
            row.title.text.toString() to Pair(row.subtitle.text.toString(), shadowOf(row.icon.drawable).createdFromResId)
        }
        assertEquals("4" to R.drawable.ic_book, shown["Aşk Sözleri"])
        // Some categories show *** instead of a number as their subtitle, and some use a coloured
        // book icon.
        assertEquals("***" to R.drawable.ic_book, shown["Bildirim Sözleri"])
        assertEquals("100" to R.drawable.ic_book_red, shown["En Güzel 100 Söz"])
        assertEquals("100" to R.drawable.ic_book_yellow, shown["Rastgele 100 Söz"])
        assertEquals("100" to R.drawable.ic_book_green, shown["Kısa 100 Söz"])
        assertEquals("***" to R.drawable.ic_book_purple, shown["Sürpriz Sözler"])
    }

    @Test
    fun syncReloadsOnlyWhenCategoriesEditTimeIsNewer() {
        start()
        pullToRefresh() // the first run loads without the edit time; this sync stores it
        // Deletes the whole line of the category with id 2; the pattern takes in the line's
        // newline, so no blank line is left behind.
        edit("categories.json", Regex(".*\"id\": 2,.*\n"), "")
        edit("categories.json", Regex("Aşk Sözleri\", \"count\": 4"), "Aşk ve Sevgi\", \"count\": 7")
        // Snapshot taken before the sync, which must not change the database while the edit time
        // is the same.
        val before = stored()
        pullToRefresh()
        assertEquals("unchanged edit time: nothing reloaded", before, stored())
        // Raises the categories edit time; only after this does a sync replace the stored
        // categories with the edited list.
        edit("edit_times.json", Regex("\"categories\": 1700000000"), "\"categories\": 1700000100")
        pullToRefresh()
        assertEquals(served(), stored())
        // Both the rename and the deletion reach the database, so the reload replaces stored rows
        // rather than only adding new ones.
        assertTrue(Category(1, "Aşk ve Sevgi", 7) in stored() && stored().none { it.id == 2 })
        // The adapter list follows the database, so the rows are waited for separately.
        waitFor("the rows") { rows.toSet() == served() }
    }

    @Test
    fun serverStoppedShowsErrorViewRetryAndNetworkInfo() {
        // Report no active network, so the start check shows the network info at once rather than after a DNS lookup.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)).setDefaultNetworkActive(false)
        // Stopped before the activity exists, so the first load fails while no categories are
        // stored.
        server.stop()
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val error = binding.errorState
        waitFor("the error view") { error.root.isShown && repositoryIdle() }
        assertEquals("Bağlantı yok. Lütfen internet bağlantınızı kontrol edin ve tekrar deneyin.", error.errorText.text.toString())
        // Restarted on the same port, because the app's base URL was set from the first server's
        // address in startApiServer.
        server = ApiServer.start(server.port(), data, Files.createTempDirectory("store"))
        error.retryButton.performClick()
        // The retry loads all ten categories and hides the error view.
        waitFor("the categories after retry") { rows.size == 10 && !error.root.isShown && repositoryIdle() }
        // A connection failure with categories stored shows the network info, not the error view.
        val netInfo = controller.get().findViewById<View>(R.id.net_info_layout_root)
        // Hides the network info first, so the later assertTrue shows that the failed refresh
        // brought it back.
        controller.get().findViewById<View>(R.id.btn_hide_net_info).performClick()
        assertFalse(netInfo.isShown)
        // With the server down and ten categories stored, the refresh below ends in a connection
        // failure.
        server.stop()
        pullToRefresh()
        assertTrue(netInfo.isShown)
        assertFalse(error.root.isShown)
        // The stored categories stay listed after the failed refresh.
        assertEquals(10, rows.size)
    }

    @Test
    fun searchAndSortByCountAndByName() {
        start()
        // The fragment's menu is null until its options menu has been created.
        waitFor("the menu") { fragment.menu != null }
        val menu = fragment.menu!!
        val prefs = AppComponentImpl.getPreferencesManager(graph)
        menu.performIdentifierAction(R.id.action_sort_by_count, 0)
        // Checks only that the counts are in descending order, which holds whatever order equal
        // counts take.
        waitFor("sorted by count") { rows.map { it.count } == rows.map { it.count }.sortedDescending() }
        // The chosen order is also stored in preferences, read here as the first value of
        // settingsFlow.
        assertEquals(SortOrder.BY_COUNT, runBlocking { prefs.settingsFlow.first().sortOrder })
        menu.performIdentifierAction(R.id.action_sort_by_name, 0)
        // Sorting by name is checked with the natural String ordering of the titles.
        waitFor("sorted by name") { rows.map { it.category } == rows.map { it.category }.sorted() }
        assertEquals(SortOrder.BY_NAME, runBlocking { prefs.settingsFlow.first().sortOrder })
        (menu.findItem(R.id.action_search).actionView as SearchView).setQuery("100", true)
        // Submitting "100" leaves exactly these three category ids, in this order.
        waitFor("the search") { rows.map { it.id } == listOf(286, 288, 287) }
    }

    @Test
    fun tappingCategoryOpensItsWordsScreen() {
        start()
        val nav = NavHostFragment.findNavController(fragment)
        // The position is looked up by id, so the test does not depend on the current sort order.
        val position = rows.indexOfFirst { it.id == 3 }
        // findViewHolderForAdapterPosition returns null until that row has been laid out.
        waitFor("the row") { binding.recyclerView.findViewHolderForAdapterPosition(position) != null }
        binding.recyclerView.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        waitFor("the words screen") { nav.currentDestination?.id == R.id.wordsFragment }
        // The arguments carry the tapped Category under "category" and its name under "title", and
        // the same name becomes the action bar title.
        val args = nav.currentBackStackEntry!!.arguments!!
        assertEquals(Category(3, "Hayat Sözleri", 5), args.getParcelable<Category>("category"))
        assertEquals("Hayat Sözleri", args.getString("title"))
        assertEquals("Hayat Sözleri", controller.get().supportActionBar!!.title.toString())
    }

    @Test
    fun remoteConfigNoticeAndPromoShownWhenEnabledAndOpenTheirTargets() {
        start()
        val header = binding.header
        // Both cards show only once the remote config from remote_config.json has been fetched and
        // has enabled them.
        waitFor("notice and promo") { header.noticeCard.isShown && header.promoCard.isShown }
        // shownTexts keeps only shown, non-blank text views in layout order, so this checks both
        // cards' texts and their order.
        assertEquals(listOf("Duyuru", "Yeni sözler eklendi. Göz atmak için dokunun.", "Kısa Sözler", "100+", "Reklam"), shownTexts(header.root))
        // Robolectric records the intents the activity starts, and nextStartedActivity takes them
        // off that queue one by one, so each click's intent is checked in turn.
        val started = shadowOf(controller.get())
        header.noticeCard.performClick()
        assertEquals("https://example.com/duyuru", started.nextStartedActivity.dataString)
        // The most recent entry in FirebaseAnalytics.events names the click that was just logged.
        assertEquals("notice_view_click", FirebaseAnalytics.events.last().first)
        header.promoCard.performClick()
        assertEquals("market://details?id=com.example.kisasozler", started.nextStartedActivity.dataString)
        assertEquals("promo_view_click", FirebaseAnalytics.events.last().first)
        // Both show again on the new view after a category is opened and left with the up arrow.
        val nav = NavHostFragment.findNavController(fragment)
        waitFor("a row") { binding.recyclerView.findViewHolderForAdapterPosition(0) != null }
        binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Also waits for the repository to go idle, so the words screen's load ends before the
        // test navigates up.
        waitFor("the words screen and its sayings") { nav.currentDestination?.id == R.id.wordsFragment && repositoryIdle() }
        assertTrue(controller.get().onSupportNavigateUp())
        // The fragment's view was destroyed when the test navigated away, so the wait is for the
        // new view and its rows.
        waitFor("the categories screen") { fragment.view != null && rows.isNotEmpty() }
        // Reads binding again, because header still refers to the views of the destroyed layout.
        assertEquals(listOf("Duyuru", "Yeni sözler eklendi. Göz atmak için dokunun.", "Kısa Sözler", "100+", "Reklam"), shownTexts(binding.header.root))
        // A disabled notice stays hidden on the next start.
        controller.pause().stop().destroy()
        // The activity is destroyed before the edit; start() then builds a new one and stores it
        // in controller.
        edit("remote_config.json", Regex("\"notice_enabled\": true"), "\"notice_enabled\": false")
        start()
        // Waiting for the promo shows that the config was fetched, so the hidden notice comes from
        // the flag and not from a fetch still running.
        waitFor("the promo") { binding.header.promoCard.isShown }
        assertFalse(binding.header.noticeCard.isShown)
    }
}
