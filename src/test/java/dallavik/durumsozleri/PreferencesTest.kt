/*
 * Starts MainActivity against the test API server, changes every setting through its
 * PreferencesManager, and reads each one back through a second PreferencesManager built on the
 * same application. Each new value is derived from the current one, so the test holds whatever
 * earlier tests left stored. The DataStore contents taken at the start are written back at the
 * end.
 */
package dallavik.durumsozleri

import app.base.setRateDialogShownTrue
import app.repository.FilterPreferences
import app.repository.PreferencesManager
import app.repository.PreferencesManager.PreferenceKeys
import app.repository.SortOrder
import dallavik.durumsozleri.ui.MainActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubserver.ApiServer

/** Each setting stored through the app's PreferencesManager comes back from a new one. */
@RunWith(RobolectricTestRunner::class)
class PreferencesTest {
    private lateinit var server: ApiServer

    @Before fun startServer() { server = startApiServer() }

    @After fun stopServer() = server.stop()

    @Test
    fun settingsSurviveANewPreferencesManager() = runBlocking {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val prefs = activity.preferencesManager
        // DataStore lives as long as the test classloader: change each setting from what it is now.
        val before = prefs.dataStore.data.first()
        val filter = prefs.settingsFlow.first()
        // Picks whichever of the two orders is not stored now.
        val order = if (filter.sortOrder == SortOrder.BY_NAME) SortOrder.BY_COUNT else SortOrder.BY_NAME
        val mode = prefs.uiModeFlow.first()
        // Null when the count was never written, so the count starts from 0.
        val exits = prefs.read(PreferenceKeys.appExitCountKey) ?: 0
        prefs.updateSortOrder(order)
        // 1 - value turns 0 into 1 and 1 into 0.
        prefs.updateShowFavs(1 - filter.showFavs)
        prefs.toggleUiMode()
        activity.setRateDialogShownTrue()
        prefs.incrementAppExitCount()

        val again = PreferencesManager(activity.application)
        assertEquals(FilterPreferences(order, 1 - filter.showFavs), again.settingsFlow.first())
        // Only a change is checked, since toggleUiMode flips whichever mode was stored.
        assertNotEquals(mode, again.uiModeFlow.first())
        assertEquals(true, again.read(PreferenceKeys.rateDlgShownKey))
        assertEquals(exits + 1, again.read(PreferenceKeys.appExitCountKey))
        // Restores the settings as they were before, for tests that run later in the same
        // classloader.
        prefs.dataStore.updateData { before }
        // Makes runBlocking return Unit, because a JUnit test method must return void.
        Unit
    }
}
