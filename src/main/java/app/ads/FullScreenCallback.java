package app.ads;

import android.util.Log;

public final class FullScreenCallback extends d.f.b.b.a.j_2 {
    public final InterstitialManager manager;

    public FullScreenCallback(InterstitialManager interstitialManager) {
        this.manager = interstitialManager;
    }

    @Override
    public void a() {
        Log.d(this.manager.tag, "Ad was dismissed.");
    }

    @Override
    public void b(d.f.b.b.a.a adError) {
        Log.d(this.manager.tag, "Ad failed to show.");
    }

    @Override
    public void c() {
        Log.d(this.manager.tag, "Ad showed fullscreen content.");
        // Clearing the shown ad before requesting the next keeps the manager from holding an ad
        // already displayed.
        this.manager.interstitialAd = null;
        this.manager.loadAd();
    }
}
