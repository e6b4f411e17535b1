// Stand-in for the Google Mobile Ads SDK: not the real SDK. show() puts up a plain full-screen
// placeholder.
package com.google.android.gms.ads;

import android.app.Dialog;
import android.content.Context;

import adserver.AdServer;

public class InterstitialAd {

    private final Context context;
    private AdListener listener;
    private boolean loaded;
    private final Dialog placeholder;

    public InterstitialAd(Context context) {
        this.context = context;
        this.placeholder = AdServer.placeholder(context, 0xFFAD1457);
    }

    /**
     * Ignores the ID, unlike the SDK, which stores it and needs it set before loadAd.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        AdServer.request(context, filled -> {
            loaded = filled;
            if (filled && listener != null) {
                listener.onAdLoaded();
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        placeholder.show();
    }
}
