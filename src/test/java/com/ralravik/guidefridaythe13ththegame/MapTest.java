/*
 * Robolectric tests of the Map1 to Map5 screens, run against the stub ad SDKs, whose load answers
 * are posted to the main Looper and fill only when a network is active. Each test builds a screen
 * through setup, idles the main Looper so those answers arrive, then checks banners, interstitial
 * placeholder dialogs, or the back and destroy paths. ShadowDialog keeps every dialog ever shown,
 * dismissed ones included, so counts go through showing(), which keeps only those still up.
 */
package com.ralravik.guidefridaythe13ththegame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MapTest {

    /**
     * Builds Map3 through create, start, resume and visible, then idles the main Looper; without
     * the idle no ad answer has run yet and nothing has loaded.
     */
    private static ActivityController<Map3> open() {
        ActivityController<Map3> controller = Robolectric.buildActivity(Map3.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    /**
     * The HashSet makes a dialog listed more than once count once, and the isShowing check skips
     * dialogs already dismissed.
     */
    private static int showing() {
        int count = 0;
        for (Dialog dialog : new HashSet<>(ShadowDialog.getShownDialogs())) {
            if (dialog.isShowing()) {
                count++;
            }
        }
        return count;
    }

    /**
     * Throws ClassCastException if the background is not a ColorDrawable, or NullPointerException
     * if there is none.
     */
    private static int color(View view) {
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    @Test
    public void eachMapOpensWithItsOwnLayoutBelowAnActionBarTitledWithItsLabel() {
        Class<?>[] maps = {Map1.class, Map2.class, Map3.class, Map4.class, Map5.class};
        int[] layouts = {R.layout.map1, R.layout.map2, R.layout.map3, R.layout.map4, R.layout.map5};
        for (int i = 0; i < maps.length; i++) {
            @SuppressWarnings("unchecked")
            AppCompatActivity map = Robolectric.buildActivity(
                    (Class<? extends AppCompatActivity>) maps[i]).setup().get();
            // Inflating the layout on its own, with no parent, gives the colour that screen's map
            // view should carry, so a match shows the screen used that layout; for i = 2 that is
            // Map3 with R.layout.map3 and the title Map 3.
            View own = LayoutInflater.from(map).inflate(layouts[i], null);
            assertEquals(color(own.findViewById(R.id.map)), color(map.findViewById(R.id.map)));
            assertEquals("Map " + (i + 1), map.getSupportActionBar().getTitle().toString());
            assertTrue(map.getSupportActionBar().isShowing());
            int[] at = new int[2];
            map.findViewById(R.id.map).getLocationInWindow(at);
            // The map view's top, in window coordinates, must be at or below the action bar's
            // height, so the bar does not cover it.
            assertTrue(at[1] >= map.getSupportActionBar().getHeight());
        }
    }

    @Test
    public void openingLoadsBothBanners() {
        Activity map = open().get();
        LinearLayout container = map.findViewById(R.id.adViewContainer);
        assertEquals(1, container.getChildCount());
        assertTrue(container.getChildAt(0) instanceof com.facebook.ads.AdView);
        // The Google banner gets a ColorDrawable background only once its load has filled.
        assertTrue(map.findViewById(R.id.admob_adview).getBackground() instanceof ColorDrawable);
    }

    @Test
    public void openingShowsBothInterstitialsAsSoonAsTheyLoad() {
        open();
        assertEquals(2, showing());
    }

    @Test
    public void tappingTheMapShowsTheLoadedInterstitialsAgain() {
        Activity map = open().get();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            dialog.dismiss();
        }
        // The click alone must show both placeholders again, taking the count from zero back to
        // two.
        map.findViewById(R.id.map).performClick();
        assertEquals(2, showing());
    }

    @Test
    public void backReleasesTheFirstAdsLoadsThemAnewAndFinishes() {
        List<Class<? extends Activity>> maps =
                Arrays.asList(Map1.class, Map2.class, Map3.class, Map4.class, Map5.class);
        // Dialogs from earlier screens in this loop stay in ShadowDialog's list and may still be
        // showing, so each pass reads its own dialogs from the end of the list and compares counts
        // against a snapshot taken before back.
        for (Class<? extends Activity> type : maps) {
            Activity map = Robolectric.buildActivity(type).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            LinearLayout container = map.findViewById(R.id.adViewContainer);
            View banner = container.getChildAt(0);
            List<Dialog> shown = ShadowDialog.getShownDialogs();
            // The Facebook interstitial was requested first, so its placeholder was shown first.
            Dialog interstitial = shown.get(shown.size() - 2);
            int showing = showing();
            map.onBackPressed();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(map.isFinishing());
            assertEquals(1, container.getChildCount());
            assertNotSame(banner, container.getChildAt(0));
            assertFalse(interstitial.isShowing());
            // Relative check: if 2 placeholders were up before back, 3 must be up after.
            assertEquals(showing + 1, showing());
        }
    }

    @Test
    public void destroyingTheScreenTakesItsAdsOff() {
        ActivityController<Map3> controller = open();
        Activity map = controller.get();
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        controller.pause().stop().destroy();
        // Destroy must take the Facebook banner out of its container and clear the Google banner's
        // background.
        assertEquals(0, ((LinearLayout) map.findViewById(R.id.adViewContainer)).getChildCount());
        assertNull(map.findViewById(R.id.admob_adview).getBackground());
        // The Facebook interstitial was requested first, so its placeholder was shown first.
        assertFalse(shown.get(0).isShowing());
    }

    @Test
    public void withNoNetworkNoAdAppearsAndTappingTheMapShowsNothing() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment
                .getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network makes every AdServer answer a failure; this must be set before open(),
        // since the answers run during its idle.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Activity map = open().get();
        assertEquals(0, ((LinearLayout) map.findViewById(R.id.adViewContainer)).getChildCount());
        assertNull(map.findViewById(R.id.admob_adview).getBackground());
        map.findViewById(R.id.map).performClick();
        // The list must stay empty, so no placeholder was shown at any point, not just none left
        // showing.
        assertEquals(0, ShadowDialog.getShownDialogs().size());
    }
}
