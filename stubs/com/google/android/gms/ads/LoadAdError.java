// Stand-in for Google Mobile Ads (play-services-ads, not served here): the error of a failed ad load.
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {
    public LoadAdError(String message) {
        super(message);
    }
}
