/*
 * Small extensions on Context, View and ErrorStateBinding for the clipboard, sharing, toasts,
 * visibility, analytics events, opening links and store pages, and connectivity checks. The link
 * helpers chain together: rateApp and openApp fall back to openStorePage. openStorePage tries the
 * market scheme through browse and, when browse returns false, the web store page. The
 * connectivity check asks the ConnectivityManager first and runs the IO-bound reachability check
 * only after that.
 */
package dallavik.durumsozleri.util

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import app.ads.InternetAvailableLambda
import app.ui.binding.ErrorStateBinding
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import sozler.dallavik.durumsozleri.BuildConfig

fun Context.copyToClipboard(text: String) {
    val clipboard = getSystemService(ClipboardManager::class.java)
    clipboard.setPrimaryClip(ClipData.newPlainText("word", text))
}

fun Context.shareText(text: String) {
    val intent = Intent(Intent.ACTION_SEND).apply {
        type = "text/plain"
        putExtra(Intent.EXTRA_TEXT, text)
    }
    // FLAG_ACTIVITY_NEW_TASK lets the chooser start from a non-activity context such as the
    // application.
    startActivity(Intent.createChooser(intent, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}

fun toast(context: Context?, message: String, duration: Int) {
    context?.let { Toast.makeText(it, message, duration).show() }
}

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    // GONE rather than INVISIBLE, so a hidden view also gives up its layout space.
    visibility = View.GONE
}

// The previous error text stays when hiding or when msg is null or empty.
fun ErrorStateBinding.showError(msg: String?, show: Boolean) {
    if (show) root.show() else root.hide()
    if (show && !msg.isNullOrEmpty()) errorText.text = msg
}

/**
 * Only 1 maps to true; 0, 2 and -1 all give false.
 */
fun Int.toBoolean(): Boolean = this == 1

fun logAnalyticsEvent(context: Context, event: String, screen: String, extra: String) {
    logAnalyticsEvent(context, event, screen, extra, null)
}

fun logAnalyticsEvent(context: Context, event: String, screen: String, extra1: String?, extra2: String?) {
    val params = Bundle()
    params.putString("sc", screen)
    // The "extra" key is always put, even when its value is null, while extra2 is added only when
    // given.
    params.putString("extra", extra1)
    extra2?.let { params.putString("extra2", it) }
    Firebase.analytics.logEvent(event, params)
}

@JvmOverloads
fun Context.browse(url: String, newTask: Boolean = false): Boolean {
    return try {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        if (newTask) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        true
    } catch (e: ActivityNotFoundException) {
        false
    }
}

fun Activity.openApp(packageName: String) {
    packageManager.getLaunchIntentForPackage(packageName)?.let {
        startActivity(it)
        // The return leaves openApp, so the store page opens only when the package has no launch
        // intent.
        return
    }
    openStorePage(packageName)
}

fun Context.rateApp() {
    openStorePage(BuildConfig.APPLICATION_ID)
}

private fun Context.openStorePage(packageName: String) {
    if (!browse("market://details?id=$packageName")) {
        browse("https://play.google.com/store/apps/details?id=$packageName")
    }
}

suspend fun isInternetAvailable(): Boolean =
    withContext(Dispatchers.IO, InternetAvailableLambda(null) as suspend CoroutineScope.() -> Boolean)

suspend fun Context.isConnectionAvailable(): Boolean {
    val manager = getSystemService(ConnectivityManager::class.java) ?: return false
    // Each early false skips the network probe: no manager, no capabilities for the active
    // network, or no internet capability.
    val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
    if (!capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) return false
    return isInternetAvailable()
}

suspend fun isNetworkConnected(context: Context): Boolean = context.isConnectionAvailable()
