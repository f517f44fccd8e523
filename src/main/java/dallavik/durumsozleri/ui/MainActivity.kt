/*
 * Hosts the app's navigation graph and wires the action bar to it. It shows or hides a network
 * info layout as SharedViewModel reports connectivity, and applies the saved light or dark theme.
 * Once the container has been laid out, it sizes and loads an adaptive banner ad, and forwards the
 * ad's pause, resume and destroy to the activity lifecycle. On the categories destination, back
 * either offers a rate dialog or needs a second press to exit, depending on two stored
 * preferences. Every other destination hands back to the dispatcher.
 */
package dallavik.durumsozleri.ui

import android.graphics.Insets
import android.os.Build.VERSION
import android.os.Build.VERSION_CODES
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.Display
import android.view.View
import android.view.WindowInsets
import android.widget.FrameLayout
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController
import app.injection.ViewIds
import app.base.BaseActivity
import app.base.checkNetworkConnection
import app.base.setRateDialogShownTrue
import app.repository.PreferencesManager
import app.repository.PreferencesManager.PreferenceKeys
import app.repository.Theme
import app.core.dialogs.showRateDialog
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.orhanobut.hawk.Hawk
import dallavik.durumsozleri.ui.shared.SharedViewModel
import dallavik.durumsozleri.util.logAnalyticsEvent
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.first
import sozler.dallavik.durumsozleri.R

class MainActivity : BaseActivity() {
    @Inject
    lateinit var preferencesManager: PreferencesManager
    private lateinit var navController: NavController
    private val logTag = MainActivity::class.java.simpleName
    private val sharedViewModel: SharedViewModel by viewModels()
    /**
     * Created in onCreate and then used by onResume, onPause and onDestroy, so those methods rely
     * on onCreate having run first.
     */
    private lateinit var adView: AdView

    // set once the banner has been sized and loaded
    private var adSizeApplied = false

    /**
     * Shared by the observer's false branch and by hideNetInfo, so both hide the same view by the
     * same id.
     */
    fun hideNetworkInfoLayout() {
        val info = findViewById<View>(ViewIds.net_info_layout_root)
        info.visibility = View.GONE
    }

    /**
     * Takes a View only so its signature fits a layout click handler; the view itself is ignored.
     */
    @Suppress("UNUSED_PARAMETER")
    fun hideNetInfo(@Suppress("UNUSED_PARAMETER") view: View) {
        hideNetworkInfoLayout()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        Firebase.analytics

        Hawk.init(this).build()

        // shows if the network connectivity changes
        sharedViewModel.showNetworkInfo.observe(this) { shouldShow: Boolean ->
            Log.d(logTag, "onCreate: shouldShowNetworkInfo: $shouldShow")
            // The observer is bound to this activity, so values arrive only while it is started.
            // True makes the layout visible and false routes through hideNetworkInfoLayout.
            if (shouldShow) {
                val info = findViewById<View>(ViewIds.net_info_layout_root)
                info.visibility = View.VISIBLE
            } else {
                hideNetworkInfoLayout()
            }
        }

        // The banner is built in code and placed inside the container, so its size can be chosen
        // only after the container has a measured width.
        adView = AdView(this)

        val mainLayout = findViewById<FrameLayout>(ViewIds.ad_view_container)
        mainLayout.addView(adView)

        // A global layout listener fires on every layout pass and is never removed. The
        // adSizeApplied flag limits the body to the first pass, so the ad unit is set and an ad is
        // requested once per activity instance.
        findViewById<FrameLayout>(ViewIds.ad_view_container).viewTreeObserver.addOnGlobalLayoutListener {
            if (!adSizeApplied) {
                adSizeApplied = true

                adView.adUnitId = getString(R.string.category_sc_banner)

                val display: Display?
                if (VERSION.SDK_INT >= VERSION_CODES.R) {
                    display = this@MainActivity.display
                } else {
                    @Suppress("DEPRECATION")
                    display = windowManager.defaultDisplay
                }

                val outMetrics = DisplayMetrics()

                // Below API 30 the metrics come from the deprecated getMetrics. On API 30 and up,
                // outMetrics keeps its default values, and the density is taken from resources
                // instead.
                if (VERSION.SDK_INT < VERSION_CODES.R) {
                    @Suppress("DEPRECATION")
                    if (display != null) {
                        @Suppress("DEPRECATION")
                        display.getMetrics(outMetrics)
                    }
                }

                // full-screen width
                var fullScreenWidth = 0

                if (VERSION.SDK_INT >= VERSION_CODES.R) {
                    val windowMetrics = windowManager.currentWindowMetrics
                    val insets: Insets = windowMetrics.windowInsets
                        .getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())

                    // Width without the side system bars. For example, bounds 1080 wide with a 126
                    // px bar on the right give 1080 - 0 - 126 = 954.
                    fullScreenWidth =
                        windowMetrics.bounds.width() - insets.left - insets.right
                }

                val density = outMetrics.density

                val resourcesDensity = resources.displayMetrics.density

                val mainLayout = findViewById<FrameLayout>(ViewIds.ad_view_container)
                var adWidthPixels = mainLayout.width.toFloat()

                // The container's own width is preferred. It is 0 only when it has not been
                // measured, and then the screen width for this API level is used.
                if (adWidthPixels == 0f) {
                    adWidthPixels = if (VERSION.SDK_INT < VERSION_CODES.R) {
                        outMetrics.widthPixels.toFloat()
                    } else {
                        fullScreenWidth.toFloat()
                    }
                }

                // Converts pixels to dp, which the adaptive size call expects. For example, 1080
                // px / 2.625 = 411.4, truncated to 411.
                val adWidth = if (VERSION.SDK_INT < VERSION_CODES.R) {
                    (adWidthPixels / density).toInt()
                } else {
                    (adWidthPixels / resourcesDensity).toInt()
                }

                // Asks the ads SDK for an anchored adaptive banner height that fits the computed
                // dp width in the current orientation.
                val adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)

                adView.adSize = adSize

                val adRequest = AdRequest.Builder().build()

                adView.loadAd(adRequest)
            }
        }

        // Reads only the first emitted theme, once per onCreate. lifecycleScope already dispatches
        // on the main thread, and withContext keeps the night mode call there.
        lifecycleScope.launch {
            when(preferencesManager.uiModeFlow.first()) {
                Theme.LIGHT -> {
                    withContext(Dispatchers.Main) {
                        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                    }
                }
                Theme.DARK -> {
                    withContext(Dispatchers.Main) {
                        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                    }
                }
            }
        }

        // The cast throws if the fragment under nav_host_fragment is not a NavHostFragment.
        val host: NavHostFragment = supportFragmentManager
                .findFragmentById(R.id.nav_host_fragment) as NavHostFragment

        navController = host.findNavController()

        // 1. create a new AppBarConfiguration using the navController
        //
        //    If it can't find the top level destinations from the navGraph,
        //    then you can add the top level destinations using a parameter
        //    to the builder.
        //
        // Note:
        // A navGraph is a full mapping of the app. It contains all of the possible
        // navigation paths and destinations.
        // For top-level destinations, AppBarConfiguration handles the app bar navigation
        // UI for you based upon that navGraph.
        //
        // For all other destinations, you'll need to manually handle their
        // app bar navigation UI using NavigationUI.

        val appBarConfiguration = AppBarConfiguration(navController.graph)

        // After this, the action bar title and up arrow follow the current destination, and the up
        // press itself reaches onSupportNavigateUp.
        setupActionBarWithNavController(navController, appBarConfiguration)
    }

    override fun onResume() {
        super.onResume()
        // Resume the AdView.
        adView.resume()
        // check network connectivity
        GlobalScope.launch(Dispatchers.Main) {
            // Runs on the main thread on every resume, in a coroutine on GlobalScope rather than
            // the activity's lifecycleScope.
            this@MainActivity.checkNetworkConnection()
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // Pops within the nav graph first, and falls back to the default up handling only when the
        // controller has nothing to pop.
        return navController.navigateUp()
                || super.onSupportNavigateUp()
    }

    override fun onDestroy() {
        // The ad view is destroyed before super so it is released while the activity is still in
        // its destroy call.
        adView.destroy()
        super.onDestroy()
    }

    override fun onPause() {
        adView.pause()
        super.onPause()
    }

    /**
     * Assigned only in the toast branch of handleDoubleBackExit, which the first press always
     * takes, so cancel is reached only after it has a value.
     */
    private lateinit var backToast: Toast
    private var lastBackPressTime: Long = 0

    override fun onBackPressed() {
        // Only the categories destination goes through the rate dialog or double-back logic; every
        // other destination goes straight to the dispatcher.
        if (navController.currentDestination?.id == R.id.categoriesFragment) {
            lifecycleScope.launch {
                // read the values of rateDlgShown and appExitCount
                val storedRateDlgShown = preferencesManager.read(PreferenceKeys.rateDlgShownKey)
                Log.d(logTag, "onBackPressed: rateDlgShown: $storedRateDlgShown")
                // A missing flag counts as not shown, so a fresh install can see the dialog.
                val rateDlgShown = storedRateDlgShown ?: false
                // A missing count defaults to -2, which is even. Counts 0, 2 and 4 show the dialog
                // and 1 and 3 skip it, so it is offered on every other exit until the flag is set.
                val appExitCount = preferencesManager.read(PreferenceKeys.appExitCountKey) ?: -2
                Log.d(logTag, "onBackPressed: appExitCount: $appExitCount")
                if (!rateDlgShown && appExitCount % 2 == 0) {
                    // Marks the dialog shown but does not exit, so the user stays in the app.
                    val onRateTapped = {
                        Log.d(logTag, "onBackPressed: onRate")
                        // analytics
                        logAnalyticsEvent(this@MainActivity, "on_rate_tapped", "rate_dialog", "when_exiting_the_app")
                        openStoreRating(this@MainActivity)
                    }

                    // Exiting increments the stored exit count, which flips its parity, so the
                    // next exit from categories uses the double-back path.
                    val onLaterTapped = {
                        // analytics
                        logAnalyticsEvent(this@MainActivity, "on_later_tapped", "rate_dialog", "when_exiting_the_app")
                        exitApp()
                    }

                    // This also goes through openStoreRating, so it runs
                    // setRateDialogShownTrue before exiting.
                    val onDontAskAgainTapped = {
                        // analytics
                        logAnalyticsEvent(this@MainActivity, "on_dont_ask_again_tapped", "rate_dialog", "when_exiting_the_app")
                        openStoreRating(this@MainActivity)
                        exitApp()
                    }

                    // show the rate dialog
                    this@MainActivity.showRateDialog(
                        onRateTapped = onRateTapped,
                        onLaterTapped = onLaterTapped,
                        onDontAskAgainTapped = onDontAskAgainTapped
                    )
                } else {
                    // Reached when the dialog was already shown or the exit count is odd.
                    handleDoubleBackExit(this@MainActivity)
                }
            }
        } else {
            // Leaves the back handling to the activity's back dispatcher.
            onBackPressedDispatcher.onBackPressed()
        }
    }

    // handles double back event
    private fun handleDoubleBackExit(ctx: MainActivity) {
        // A second press within 2000 ms of the previous one exits and cancels the toast that is
        // shown. Because lastBackPressTime starts at 0, the first press always shows the toast.
        if (lastBackPressTime + 2000 > System.currentTimeMillis()) {
            // Both branches compare against System.currentTimeMillis, so the window is 2000 ms of
            // wall-clock time between presses.
            backToast.cancel()
            // exit completely
            ctx.exitApp()
        } else {
            backToast = Toast
                .makeText(ctx, ctx.getString(R.string.double_tap_to_exit), Toast.LENGTH_SHORT)
            backToast.show()
            lastBackPressTime = System.currentTimeMillis()
        }
    }

    /**
     * Only launches setRateDialogShownTrue on the given activity's lifecycleScope and returns
     * without waiting for it to finish.
     */
    private fun openStoreRating(ctx: MainActivity) {
        ctx.lifecycleScope.launch {
            ctx.setRateDialogShownTrue()
        }
    }

    private fun exitApp() {
        // The increment is launched and the back press is passed to the dispatcher right away,
        // without waiting for the stored count to change.
        lifecycleScope.launch {
            preferencesManager.incrementAppExitCount()
        }
        onBackPressedDispatcher.onBackPressed()
    }
}
