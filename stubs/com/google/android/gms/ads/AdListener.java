// Stand-in for the Google Mobile Ads SDK: not the real SDK.
package com.google.android.gms.ads;

/**
 * Only onAdLoaded exists here; the SDK's AdListener also has onAdFailedToLoad, onAdOpened and
 * onAdClosed.
 */
public abstract class AdListener {

    public void onAdLoaded() {
    }
}
