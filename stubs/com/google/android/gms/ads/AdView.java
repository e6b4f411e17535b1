// Stand-in for the Google Mobile Ads SDK: not the real SDK. The banner shows a plain solid colour
// once a load has filled.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import adserver.AdServer;

/**
 * Extends View here, unlike the SDK's AdView, which is a ViewGroup holding the ad.
 */
public class AdView extends View {

    private boolean destroyed;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
        AdServer.request(getContext(), filled -> {
            if (filled && !destroyed) {
                setBackgroundColor(0xFFF9A825);
            }
        });
    }

    public void destroy() {
        destroyed = true;
        setBackground(null);
    }
}
