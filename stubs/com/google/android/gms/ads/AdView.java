// Stand-in for the Google Mobile Ads banner view (play-services-ads, not served here): an empty view that loads no ad and remembers its size, unit and loads.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public final class AdView extends FrameLayout {
    private AdSize adSize;
    private String adUnitId;
    private int loadCount;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest adRequest) {
        loadCount++;
    }

    /** Stand-in only: how many times loadAd was called. */
    public int getLoadCount() {
        return loadCount;
    }

    public void resume() {
    }

    public void pause() {
    }

    public void destroy() {
    }
}
