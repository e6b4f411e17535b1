// Stand-in for the Facebook Audience Network SDK: not the real SDK. The banner is a plain solid
// colour, full width and as high as its AdSize.
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import adserver.AdServer;

/**
 * Extends View here, unlike the SDK's AdView, which is a RelativeLayout holding the ad.
 */
public class AdView extends View implements Ad {

    private AdListener listener;
    private boolean destroyed;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        setBackgroundColor(0xFFC62828);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                Math.round(adSize.height * getResources().getDisplayMetrics().density)));
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        AdServer.request(getContext(), filled -> {
            if (destroyed) {
                return;
            }
            if (filled) {
                listener.onAdLoaded(this);
            } else {
                listener.onError(this, new AdError());
            }
        });
    }

    public void destroy() {
        destroyed = true;
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
