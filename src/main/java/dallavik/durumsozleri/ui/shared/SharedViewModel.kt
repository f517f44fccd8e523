/*
 * Mirrors the repository's shared flow into LiveData: a collector started in init copies the flag
 * of each ShowNetworkInfo event into showNetworkInfo, which observers read.
 */
package dallavik.durumsozleri.ui.shared

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.Repository
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class SharedViewModel(private val repository: Repository) : ViewModel() {

    /**
     * Starts at false, so observers see no network info until the first event arrives.
     */
    private val mutableShowNetworkInfo = MutableLiveData(false)
    val showNetworkInfo: LiveData<Boolean> get() = mutableShowNetworkInfo

    init {
        viewModelScope.launch {
            // Collection keeps running until the ViewModel is cleared and viewModelScope is
            // cancelled.
            repository.sharedFlow.collect { networkInfoState ->
                when (networkInfoState) {
                    is NetworkInfoState.ShowNetworkInfo -> {
                        mutableShowNetworkInfo.value = networkInfoState.show
                    }
                }
            }
        }
    }

    sealed class NetworkInfoState {
        data class ShowNetworkInfo(val show: Boolean) : NetworkInfoState()
    }
}
