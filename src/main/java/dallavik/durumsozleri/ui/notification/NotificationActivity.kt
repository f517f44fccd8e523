/*
 * Shows one word delivered through a notification intent, reading its text, type and category from
 * the extras and letting the user copy, share or favorite it. Favoriting and storing are handed to
 * NotificationWordsViewModel as Word objects built here. A banner ad is loaded in onCreate, and
 * its AdView is paused, resumed and destroyed in step with the activity's lifecycle callbacks.
 * Both back and the action bar's up button open MainActivity and finish this screen.
 */
package dallavik.durumsozleri.ui.notification

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.lifecycleScope
import app.notification.NotificationActivityBase
import app.repository.PreferencesManager
import app.repository.Theme
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.orhanobut.hawk.Hawk
import dallavik.durumsozleri.util.copyToClipboard
import dallavik.durumsozleri.util.rateApp
import dallavik.durumsozleri.util.shareText
import dallavik.durumsozleri.util.toast
import dallavik.durumsozleri.data.db.Word
import dallavik.durumsozleri.ui.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.first
import sozler.dallavik.durumsozleri.R

class NotificationActivity : NotificationActivityBase() {

    private val viewModel: NotificationWordsViewModel by viewModels()

    /**
     * Favorite flag, 0 or 1, starting at 0 for each new instance and changed only by the favorite
     * button, so the icon always starts as not favorited.
     */
    private var isFav = 0

    lateinit var preferencesManager: PreferencesManager

    /**
     * super is not called, so the default back handling never runs and leaving always goes through
     * MainActivity.
     */
    override fun onBackPressed() {
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Apply the saved night mode preference
        lifecycleScope.launch {
            // Only the first emitted theme value is read, and any theme other than LIGHT or DARK
            // leaves night mode unchanged; since this coroutine runs on its own, setContentView
            // below may run before the mode is applied.
            when (preferencesManager.uiModeFlow.first()) {
                Theme.LIGHT -> withContext(Dispatchers.Main) {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

                }
                Theme.DARK -> withContext(Dispatchers.Main) {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)

                }
                else -> {}
            }
        }

        setContentView(R.layout.activity_notification)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Hawk is initialized here so the Hawk.get call for the ad description further down can
        // read it.
        Hawk.init(this).build()

        // Any of these extras may be missing; a null word makes copy, share and favorite do
        // nothing and skips storing the word.
        val word = intent.extras?.getString("word")
        val type = intent.extras?.getString("type")
        val categoryName = intent.extras?.getString("category")

        findViewById<TextView>(R.id.text_view_word).apply {
            text = word
        }

        supportActionBar?.title = categoryName

        findViewById<ImageView>(R.id.image_view_copy).apply {
            setOnClickListener {
                word?.let {
                    copyToClipboard(
                        word
                    )

                    Toast.makeText(
                        this@NotificationActivity,
                        R.string.copied_to_clipboard,
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }
            }
        }

        findViewById<ImageView>(R.id.image_view_share).apply {
            setOnClickListener {
                word?.let {
                    shareText(
                        word
                    )
                }
            }

        }

        findViewById<ImageView>(R.id.image_view_toggle_fav).apply {
            setOnClickListener {

                if (word != null) {
                    // The Word carries isFav from before the flip below; e.g. the first tap sends
                    // 0, then isFav becomes 1 and the filled heart and faved message are shown.
                    val _word = Word(0, word, 285, isFav, 0L)

                    viewModel.onToggleFavClicked(_word)

                    isFav = if (isFav == 0) 1 else 0

                    findViewById<ImageView>(R.id.image_view_toggle_fav).setImageResource(
                        if (isFav == 0) R.drawable.ic_baseline_favorite_border_24 else R.drawable.ic_baseline_favorite_24
                    )

                    toast(
                        this@NotificationActivity, getString(
                            if (isFav == 1) R.string.faved else R.string.unfaved
                        ), Toast.LENGTH_SHORT
                    )
                }
            }
        }

        //FOR ADMOB
        val adDesc: String? = Hawk.get("ad_desc")
        // A missing or empty stored description falls back to the string resource.
        if (adDesc.isNullOrEmpty()) {
            findViewById<TextView>(R.id.text_view_ad_desc).text = getString(R.string.ad_desc)
        } else {
            findViewById<TextView>(R.id.text_view_ad_desc).text = adDesc
        }

        MobileAds.initialize(this) { }
        // The test device list is built but not applied to any request configuration
        val testDeviceIds = ArrayList<String>()
        testDeviceIds.clear()
        testDeviceIds.addAll(listOf("6ABC06B23F3BAAB644D6EE01771B81B1"))

        val adRequest = AdRequest.Builder()
            .build()
        findViewById<AdView>(R.id.adView).loadAd(adRequest)

        findViewById<Button>(R.id.btn_rate).setOnClickListener {
            rateApp()
        }

        // Only type "w" with a non-null word is passed on, with favorite flag 0; this runs on
        // every onCreate, including recreation after a configuration change.
        if (type == "w" && word != null) {
            Log.i("NotificationActivity", "onCreate: add new word from notifications!")
            viewModel.onNotificationWordReceived(Word(0, word, 285, 0, 0L))
        }


    }

    /**
     * The up button behaves like onBackPressed and returns true; every other item is left to
     * super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                startActivity(Intent(this, MainActivity::class.java))
                finish()
            }
            else -> return super.onOptionsItemSelected(item)
        }

        return true
    }


    override fun onDestroy() {
        val adView = findViewById<AdView?>(R.id.adView)
        adView?.destroy()
        super.onDestroy()
    }

    /**
     * Only logs; the new intent is neither stored nor read, so the screen keeps showing the word
     * from the original launch.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        Log.i("NotificationActivity", "onNewIntent: ")
    }

    override fun onPause() {
        val adView = findViewById<AdView?>(R.id.adView)
        adView?.pause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        val adView = findViewById<AdView?>(R.id.adView)
        adView?.resume()
    }
}
