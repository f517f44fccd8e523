/*
 * Full-screen listener that an InterstitialManager attaches to each ad it loads. It logs show,
 * dismiss and failure events under the manager's tag, and once an ad has been shown it clears the
 * manager's ad and starts loading the next one.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class FullScreenCallback extends FullScreenContentCallback {
    public final InterstitialManager manager;

    public FullScreenCallback(InterstitialManager interstitialManager) {
        this.manager = interstitialManager;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Log.d(this.manager.tag, "Ad was dismissed.");
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // A failed show only logs; interstitialAd stays set and no new load starts.
        Log.d(this.manager.tag, "Ad failed to show.");
    }

    @Override
    public void onAdShowedFullScreenContent() {
        Log.d(this.manager.tag, "Ad showed fullscreen content.");
        // Cleared before loadAd so the manager no longer holds the ad just shown; the replacement
        // arrives later through the load callback.
        this.manager.interstitialAd = null;
        this.manager.loadAd();
    }
}
