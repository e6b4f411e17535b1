/*
 * Renders one screen under Robolectric with native graphics to a PNG, then prints its title, its
 * view tree and how many ad placeholders are up, so a screen can be inspected without a device.
 */
package com.ralravik.guidefridaythe13ththegame;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashSet;

/**
 * Starts one screen as Robolectric hosts it: {@code mvn -q test -Dtest=Start -Dmap=Map3}
 * (Map1 when -Dmap is not given). Saves target/MapN.png and prints the screen's views.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        // The name is resolved in this class's package, so it must be a simple class name such as
        // Map3; an unknown name throws ClassNotFoundException and a class that is not an Activity
        // makes asSubclass throw ClassCastException.
        String name = System.getProperty("map", "Map1");
        Activity map = Robolectric.buildActivity(
                Class.forName(getClass().getPackage().getName() + "." + name).asSubclass(Activity.class))
                .setup().get();
        // Idling lets the ad answers run first, so filled banners appear in the PNG.
        shadowOf(Looper.getMainLooper()).idle();

        View window = map.getWindow().getDecorView();
        // createBitmap throws IllegalArgumentException if the decor view has zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        // The target folder must already exist, or FileOutputStream throws FileNotFoundException.
        File png = new File("target", name + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        System.out.println("screen: " + png.getAbsolutePath());
        System.out.println("title: " + map.getTitle());
        print(window);
        int showing = 0;
        for (Dialog dialog : new HashSet<>(ShadowDialog.getShownDialogs())) {
            if (dialog.isShowing()) {
                showing++;
            }
        }
        System.out.println("ad placeholders showing: " + showing);
    }

    private static void print(View view) {
        // View.NO_ID prints as a dash; otherwise the id's resource entry name is looked up, which
        // throws Resources.NotFoundException for an id not defined in resources.
        String id = view.getId() == View.NO_ID ? "-" : view.getResources().getResourceEntryName(view.getId());
        System.out.println(view.getClass().getName() + " " + id + " " + view.getWidth() + "x" + view.getHeight());
        // Recurses depth-first, printing each parent before its children in child order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
