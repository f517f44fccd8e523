package app.base

import android.view.View
import dallavik.durumsozleri.ui.MainActivity
import sozler.dallavik.durumsozleri.R

suspend fun MainActivity.checkNetworkConnection() {
    // When connected the offline layout is hidden; otherwise its root view is made visible.
    if (isNetworkConnected(this)) {
        hideNetworkInfoLayout()
    } else {
        getCachedView(R.id.net_info_layout_root).apply {
            visibility = View.VISIBLE
        }
    }
}
