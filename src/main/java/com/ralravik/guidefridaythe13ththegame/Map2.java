/*
 * Shows the map2 layout with ads from Facebook Audience Network and Google AdMob. onCreate sets
 * the layout and starts four loads in order: the Facebook interstitial, the AdMob interstitial,
 * the Facebook banner and the AdMob banner. Each interstitial is shown by its own listener as soon
 * as it loads, and onClick also shows any interstitial that is loaded. The load methods assign the
 * fields that onClick, onBackPressed and onDestroy read, so those calls act on the objects from
 * the most recent load.
 */
package com.ralravik.guidefridaythe13ththegame;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

public class Map2 extends AppCompatActivity implements View.OnClickListener {

    //................................................ Facebook Ad (start)..............................................


    private AdView adView;
    private InterstitialAd interstitialAd;

    //..................................................... Admod_ (start)..............................................

    com.google.android.gms.ads.InterstitialAd mAdMobInterstitialAd;
    /**
     * Taken from the layout by Banner_AdMod_load rather than constructed, and null until that
     * method runs.
     */
    private com.google.android.gms.ads.AdView mAdMobAdView;


    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        // Must come before the loads, because both banner methods look up views in this layout.
        setContentView( R.layout.map2 );

        //Facebook Ads_ (start) ............................................................................................

        Interstitial_FAN_load ();

        // Both interstitials show themselves from their listeners once loaded, so an ad can appear
        // with no click.
        Interstitial_AdMod_load ();

        Banner_FAN_load ();

        Banner_AdMod_load ();
    }

    //..................................................... Admod-FAN  _ (start)..............................................

    @Override
    protected void onDestroy() {
        // The null checks cover fields that no load method has assigned yet.
        if (adView != null) {
            adView.destroy();
        }

        if (interstitialAd != null) {
            interstitialAd.destroy();
        }

        if (mAdMobAdView != null) {
            mAdMobAdView.destroy();
        }

        super.onDestroy();
    }

    //..................................... Facebook and Admod Interestitial _ (start).................................

    @Override
    public void onBackPressed() {
        // The loads below replace the fields, so the first banner and interstitial go first.
        adView.destroy();
        interstitialAd.destroy();
        // These loads start before finish(), and the onDestroy that follows destroys the
        // replacement Facebook objects and the AdMob banner left in the fields.
        Interstitial_AdMod_load ();
        Interstitial_FAN_load ();
        Banner_AdMod_load ();
        Banner_FAN_load ();
        finish();
    }



    @Override
    public void onClick( View v ) {

        // A click before the Facebook ad arrives shows nothing from that network.
        if (interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        }


        // Tested independently, so a single click shows both interstitials when both are loaded.
        if( mAdMobInterstitialAd.isLoaded() ) {
            mAdMobInterstitialAd.show ();
        }

    }

    //................................................... Admod Banner _ (start)..............................................

    protected void Banner_AdMod_load ()
    {
        // Returns the AdMob view declared in the map2 layout, so setContentView must have run
        // first.
        mAdMobAdView = findViewById( R.id.admob_adview);
        // Devices listed through addTestDevice receive test ads, and all other devices receive
        // live ones.
        AdRequest adRequest = new AdRequest.Builder ().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").addTestDevice("").build();
        // The view is already part of the layout, so a loaded ad appears without being added
        // anywhere.
        mAdMobAdView.loadAd(adRequest);
    }

    //.............................................  Admod Interetitial_Ad (start)..................................

    public void Interstitial_AdMod_load()
    {
        mAdMobInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        // The unit id is read from string resources and set before loadAd.
        mAdMobInterstitialAd.setAdUnitId( getString(R.string.admod_interstitial_ad) );

        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .addTestDevice("")
                .build();
        mAdMobInterstitialAd.loadAd(adRequest);

        mAdMobInterstitialAd.setAdListener(new AdListener () {
            @Override
            public void onAdLoaded() {
                // The ad is displayed at once instead of being kept for a later click.
                if (mAdMobInterstitialAd.isLoaded()) {
                    mAdMobInterstitialAd.show();
                }
            }
        });

    }

    //..................................................... Facebook Banner_Ad (start)..............................................

    protected void  Banner_FAN_load() {
        // Set up Banner Ads
        adView = new AdView( this, getString( R.string.fan_banner_ad ), AdSize.BANNER_HEIGHT_50);
        adView.setAdListener(new com.facebook.ads.AdListener() {

            @Override
            public void onAdLoaded( Ad ad ) {
                // Looked up only once a banner has arrived, so the container stays empty when no
                // ad fills.
                LinearLayout adContainer = findViewById(R.id.adViewContainer);
                // Appends the loaded banner after any children the container already holds.
                adContainer.addView(adView);
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // After a failed load the view is destroyed without ever joining the container,
                // though the field still refers to it.
                adView.destroy();
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }

        });

        // Request an ad
        adView.loadAd();

    }



    //.................................................... Facebook Interestitial_Ad (start)..............................................

    public void  Interstitial_FAN_load() {
        // Instantiate an InterstitialAd object.
        interstitialAd = new InterstitialAd( this, getString(R.string.fan_interstitial_ad) );
        // Shows the ad as soon as it loads and destroys it on error, while the remaining callbacks
        // are empty.
        interstitialAd.setAdListener(new InterstitialAdListener() {


            @Override
            public void onError(Ad ad, AdError adError) {
                interstitialAd.destroy();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Display happens here, independent of any click.
                interstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });

        interstitialAd.loadAd();
    }


}
