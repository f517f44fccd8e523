/*
 * Loads Google Mobile Ads interstitials and keeps the most recent loaded ad in interstitialAd.
 * loadAd starts an asynchronous load with the shared request and the ad unit id from string
 * resources. On success its callback stores the ad and attaches a FullScreenCallback, which clears
 * the field and calls loadAd again after the ad is shown; a failed load sets the field to null.
 * Results may arrive in any order, so the field reflects whichever callback ran last.
 */
package app.ads;

import android.content.Context;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import kotlin.jvm.internal.Intrinsics;

import sozler.dallavik.durumsozleri.R;

public final class InterstitialManager {
    public int adAttempts;
    public InterstitialAd interstitialAd;

    public final int maxRetries;
    public final AdRequest adRequest;
    /**
     * Log tag used here and by FullScreenCallback, which reads it through the manager.
     */
    public final String tag;
    /**
     * Kept for the manager's lifetime because every reload needs it for the resource lookup and
     * the load call.
     */
    public Context context;

    public InterstitialManager(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.tag = "MainActivity";

        AdRequest.Builder builder = new AdRequest.Builder();
        // Built once and reused for every load.
        this.adRequest = builder.build();
        this.maxRetries = 4;
        // Two loads start back to back; each callback overwrites interstitialAd, so a failure that
        // arrives after a success clears the ad that was loaded.
        loadAd();
        loadAd();
    }

    public final void loadAd() {
        Context context = this.context;
        // Returns at once; the callbacks below run later, so interstitialAd is still unset when
        // this method returns.
        InterstitialAd.load(context, context.getString(R.string.words_sc_interstitial), this.adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                Intrinsics.checkNotNullParameter(adError, "adError");
                Log.d(tag, adError.getMessage());
                interstitialAd = null;
            }

            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                Intrinsics.checkNotNullParameter(interstitialAd, "interstitialAd");
                Log.d(tag, "Ad was loaded.");
                // Qualified with the outer class because the parameter shadows the field.
                InterstitialManager.this.interstitialAd = interstitialAd;

                FullScreenCallback fullScreenCallback = new FullScreenCallback(InterstitialManager.this);
                // attach the full-screen callback to the loaded ad
                interstitialAd.setFullScreenContentCallback(fullScreenCallback);
            }
        });
    }
}
