// Stand-in for the Facebook Audience Network SDK: not the real SDK. show() puts up a plain
// full-screen placeholder.
package com.facebook.ads;

import android.app.Dialog;
import android.content.Context;

import adserver.AdServer;

public class InterstitialAd implements Ad {

    private final Context context;
    private InterstitialAdListener listener;
    private boolean loaded;
    private boolean destroyed;
    private final Dialog placeholder;

    public InterstitialAd(Context context, String placementId) {
        this.context = context;
        this.placeholder = AdServer.placeholder(context, 0xFF37474F);
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        AdServer.request(context, filled -> {
            if (destroyed) {
                return;
            }
            loaded = filled;
            if (filled) {
                listener.onAdLoaded(this);
            } else {
                listener.onError(this, new AdError());
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    /**
     * Returns nothing and never calls onInterstitialDisplayed or onInterstitialDismissed, unlike
     * the SDK, whose show() returns a boolean and reports both.
     */
    public void show() {
        placeholder.show();
    }

    public void destroy() {
        destroyed = true;
        loaded = false;
        placeholder.dismiss();
    }
}
