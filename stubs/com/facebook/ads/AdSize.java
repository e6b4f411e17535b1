// Stand-in for the Facebook Audience Network SDK: not the real SDK.
package com.facebook.ads;

public class AdSize {

    public static final AdSize BANNER_HEIGHT_50 = new AdSize(50);

    /** The banner's height in dp. */
    final int height;

    private AdSize(int height) {
        this.height = height;
    }
}
