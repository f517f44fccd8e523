/*
 * Opens push notifications through OneSignal.openNotification, then builds NotificationActivity
 * from the intent the app's handler started, and checks what the screen shows and stores. Word
 * notifications ("w") are saved in category 285: the first gets id 100001 and the next 100002.
 * News notifications ("n") are not stored, and they show the ad text kept in Hawk under "ad_desc".
 * The tests also cover copy, share, favourite and rate, and check that both back and up open
 * MainActivity and finish the screen.
 */
package dallavik.durumsozleri

import android.content.ClipboardManager
import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import app.injection.AppComponentImpl
import com.onesignal.OneSignal
import com.orhanobut.hawk.Hawk
import dallavik.durumsozleri.ui.MainActivity
import dallavik.durumsozleri.ui.notification.NotificationActivity
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import sozler.dallavik.durumsozleri.R

/** The screen a push notification opens. */
@RunWith(RobolectricTestRunner::class)
class NotificationScreenTest {
    private val app get() = RuntimeEnvironment.getApplication() as SozlerApp
    /**
     * Uses the app's own component, so the test reads the same database the notification screen
     * writes to.
     */
    private val words get() = (app.generatedComponent() as AppComponentImpl).getDatabase().wordDao()

    /** Opens a simulated notification and starts the activity SozlerApp's handler asked for. */
    private fun open(type: String, word: String, category: String): NotificationActivity {
        // The type, word and category keys form the notification's payload.
        OneSignal.openNotification(JSONObject(mapOf("type" to type, "word" to word, "category" to category)), null)
        // The intent is taken from the application's started intents, so the screen gets the
        // extras the app's handler put there.
        return Robolectric.buildActivity(NotificationActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
    }

    /**
     * Category 285's words as (id, text) pairs, which the word notifications fill.
     */
    private fun stored() = runBlocking { words.getWordsByCategoryAsList(285) }.map { it.id to it.word }

    /**
     * Null when no word with that id is stored.
     */
    private fun isFav(id: Int) = runBlocking { words.getWordById(id) }?.is_fav

    /**
     * Back and up must both start MainActivity and finish the notification screen.
     */
    private fun assertOpensMain(activity: NotificationActivity) {
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun wordNotificationShowsAndStoresTheWordWithCopyShareFavouriteRateAndBack() {
        open("w", "Birinci söz", "Aşk")
        // The word is stored off the main thread, so its arrival is waited for.
        waitFor("the first stored word") { stored() == listOf(100001 to "Birinci söz") }
        val activity = open("w", "İkinci söz", "Dostluk")
        assertEquals("Dostluk", activity.supportActionBar?.title)
        assertEquals("İkinci söz", activity.findViewById<TextView>(R.id.text_view_word).text.toString())
        // In this test the ad description shows the app's ad_desc string resource.
        assertEquals(app.getString(R.string.ad_desc), activity.findViewById<TextView>(R.id.text_view_ad_desc).text.toString())
        waitFor("the second stored word") { stored() == listOf(100001 to "Birinci söz", 100002 to "İkinci söz") }

        activity.findViewById<ImageView>(R.id.image_view_copy).performClick()
        assertEquals("İkinci söz", app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text)
        assertEquals(app.getString(R.string.copied_to_clipboard), ShadowToast.getTextOfLatestToast())
        activity.findViewById<ImageView>(R.id.image_view_share).performClick()
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals("İkinci söz", chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))

        val heart = activity.findViewById<ImageView>(R.id.image_view_toggle_fav)
        // The first click favourites the word (is_fav 1, filled heart, faved toast), and the
        // second reverses it; each pass waits for the database write.
        for ((fav, icon, text) in listOf(Triple(1, R.drawable.ic_baseline_favorite_24, R.string.faved),
                Triple(0, R.drawable.ic_baseline_favorite_border_24, R.string.unfaved))) {
            heart.performClick()
            assertEquals(app.getString(text), ShadowToast.getTextOfLatestToast())
            assertEquals(icon, shadowOf(heart.drawable).createdFromResId)
            waitFor("is_fav $fav in the database") { isFav(100002) == fav }
        }

        activity.findViewById<TextView>(R.id.btn_rate).performClick()
        // Rate opens the store page for the app's own package.
        assertEquals("market://details?id=sozler.dallavik.durumsozleri", shadowOf(activity).nextStartedActivity.dataString)
        activity.onBackPressed()
        assertOpensMain(activity)
    }

    @Test
    fun newsNotificationIsNotStoredShowsTheStoredAdDescriptionAndUpOpensMain() {
        // Hawk is set up and the ad text written before the notification opens, so the activity
        // finds the value when it reads it.
        Hawk.init(app).build()
        Hawk.put("ad_desc", "Sunucudan gelen reklam metni")
        val activity = open("n", "Duyuru", "Haberler")
        assertEquals("Duyuru", activity.findViewById<TextView>(R.id.text_view_word).text.toString())
        assertEquals("Sunucudan gelen reklam metni", activity.findViewById<TextView>(R.id.text_view_ad_desc).text.toString())
        // Had "n" stored its word, this one would not be the first in category 285.
        open("w", "Söz", "Aşk")
        waitFor("the word notification's word") { stored().isNotEmpty() }
        // Exactly one stored word, with the first id, shows that the news notification added
        // nothing to category 285.
        assertEquals(listOf(100001 to "Söz"), stored())

        // clickMenuItem with android.R.id.home acts as a tap on the up arrow.
        shadowOf(activity).clickMenuItem(android.R.id.home)
        assertOpensMain(activity)
    }
}
