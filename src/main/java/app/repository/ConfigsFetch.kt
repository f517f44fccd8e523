package app.repository

import android.util.Log
import app.ads.Result.Failure
import app.ads.Result.Success
import dallavik.durumsozleri.data.model.RemoteConfig
import dallavik.durumsozleri.ui.remote_configs.RemoteConfigsViewModel.RemoteConfigsEvent.UpdateRCView
import h.r.g0

suspend fun Repository.getConfigs(liveData: g0<RemoteConfig?>) {
    try {
        // The view is first sent a null config and keeps it if the fetch fails, throws or returns
        // no value.
        remoteConfigsChannel.send(UpdateRCView(mParsedResponse = null))
        val networkResult = parseRemoteConfigsResponse(api.getRemoteConfig())
        when (networkResult) {
            is Failure -> {
                Log.d("Repository", "getConfigs: error")
            }

            is Success -> {
                Log.d("Repository", "getSpecialCatWordsRemote: success")
                // A null payload returns early, leaving both the view and the live data untouched.
                val configs = networkResult.value ?: return
                Log.d("Repository", "getConfigs: promo_enabled: ${configs.promo.promo_enabled}")
                Log.d("Repository", "getConfigs: app_name: ${configs.promo.app_name}")
                remoteConfigsChannel.send(UpdateRCView(mParsedResponse = configs))
                liveData.k(configs)
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
