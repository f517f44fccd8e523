package app.ads;

import android.content.Context;
import android.os.RemoteException;
import android.util.Log;

import d.f.b.b.h.a.fo;
import d.f.b.b.h.a.iz;
import d.f.b.b.h.a.nn;

import k.r.c.j_2;

import sozler.dallavik.durumsozleri.R;

public final class InterstitialManager {
    public int adAttempts;
    public d.f.b.b.a.y.a interstitialAd;

    public final int maxRetries;
    public final d.f.b.b.a.e_2 adRequest;
    public final String tag;
    public Context context;

    public InterstitialManager(Context context) {
        j_2.e(context, "context");
        this.context = context;
        this.tag = "MainActivity";

        d.f.b.b.a.e_2.a builder = new d.f.b.b.a.e_2.a();
        this.adRequest = new d.f.b.b.a.e_2(builder);
        this.maxRetries = 4;
        loadAd();
        loadAd();
    }

    public final void loadAd() {
        Context context = this.context;
        // Each call starts a new asynchronous request with the shared adRequest; the result lands
        // in interstitialAd through the listener below.
        d.f.b.b.a.y.a.a(context, context.getString(R.string.words_sc_interstitial), this.adRequest, new d.f.b.b.a.y.b() {
            @Override
            public void a(d.f.b.b.a.k_2 adError) {
                j_2.e(adError, "adError");
                Log.d(tag, adError.b);
                // A failed load leaves no ad held, so interstitialAd stays null until a later load
                // succeeds.
                interstitialAd = null;
            }

            @Override
            public void b(Object loadedAd) {
                d.f.b.b.a.y.a interstitialAd = (d.f.b.b.a.y.a) loadedAd;
                j_2.e(interstitialAd, "interstitialAd");
                Log.d(tag, "Ad was loaded.");
                InterstitialManager.this.interstitialAd = interstitialAd;

                FullScreenCallback fullScreenCallback = new FullScreenCallback(InterstitialManager.this);
                // attach the full-screen callback to the loaded ad
                iz internalAd = (iz) interstitialAd;
                try {
                    fo remote = internalAd.c;
                    // Without a remote handle no callback is attached, so showing this ad will not
                    // trigger a reload.
                    if (remote != null) {
                        remote.Q2(new nn(fullScreenCallback));
                    }
                } catch (RemoteException e) {
                    // The failure is only logged; the ad stays stored without the callback.
                    d.f.b.b.e.q.f.t4("#007 Could not call remote method.", e);
                }
            }
        });
    }
}
