// Stand-in for the ad networks' servers, shared by the Facebook Audience Network and Google
// Mobile Ads stand-ins beside it: not a real ad service.
package adserver;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.function.Consumer;

public final class AdServer {

    private AdServer() {
    }

    /**
     * Answers an ad request on the main Looper, as the real services answer asynchronously: it
     * fills when the device has an active network and fails when it has none.
     */
    public static void request(Context context, Consumer<Boolean> answer) {
        ConnectivityManager connectivity =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        new Handler(Looper.getMainLooper()).post(() -> {
            NetworkInfo network = connectivity.getActiveNetworkInfo();
            answer.accept(network != null && network.isConnected());
        });
    }

    /** A full-screen placeholder for an interstitial: one solid colour. */
    public static Dialog placeholder(Context context, int color) {
        Dialog dialog = new Dialog(context, android.R.style.Theme_NoTitleBar_Fullscreen);
        View ad = new View(context);
        ad.setBackgroundColor(color);
        dialog.setContentView(ad);
        return dialog;
    }
}
