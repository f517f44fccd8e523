package app.base

import android.view.View
import dallavik.durumsozleri.ui.MainActivity
import dallavik.durumsozleri.util.isNetworkConnected
import kotlinx.coroutines.CoroutineScope
import sozler.dallavik.durumsozleri.R

suspend fun MainActivity.checkNetworkConnection() {
    // When connected the offline layout is hidden; otherwise its root view is made visible.
    if (isNetworkConnected(this)) {
        hideNetworkInfoLayout()
    } else {
        findViewById<View>(R.id.net_info_layout_root).apply {
            visibility = View.VISIBLE
        }
    }
}

/**
 * The check above as a coroutine body for GlobalScope.launch, run on the given activity.
 */
class NetworkCheckCoroutine(private val act: MainActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = act.checkNetworkConnection()
}
