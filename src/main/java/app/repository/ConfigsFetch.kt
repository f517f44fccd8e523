/*
 * Fetches the remote config and, on success, pushes it to both the remote-config channel and the
 * given LiveData. The view is reset to null before the request, and failures are only logged and
 * exceptions printed, so on any failure the view stays at that null state.
 */
package app.repository

import android.util.Log
import app.ads.Result.Failure
import app.ads.Result.Success
import dallavik.durumsozleri.data.model.RemoteConfig
import dallavik.durumsozleri.ui.remote_configs.RemoteConfigsViewModel.UiEvent.UpdateRCView
import androidx.lifecycle.MutableLiveData

suspend fun Repository.getConfigs(liveData: MutableLiveData<RemoteConfig?>) {
    try {
        remoteConfigsChannel.send(UpdateRCView(remoteConfig = null))
        val networkResult = parseRemoteConfigsResponse(api.getRemoteConfig())
        when (networkResult) {
            is Failure -> {
                Log.d("Repository", "getConfigs: error")
            }

            is Success -> {
                Log.d("Repository", "getConfigs: success")
                // A null config returns early without sending anything, leaving the LiveData
                // unchanged.
                val configs = networkResult.value ?: return
                Log.d("Repository", "getConfigs: promo_enabled: ${configs.promo.promo_enabled}")
                Log.d("Repository", "getConfigs: app_name: ${configs.promo.app_name}")
                remoteConfigsChannel.send(UpdateRCView(remoteConfig = configs))
                liveData.postValue(configs)
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
