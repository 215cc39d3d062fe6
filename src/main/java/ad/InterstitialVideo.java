/*
 * Loads and shows one interstitial ad at a time, keeping the ad and an in-flight flag in static
 * fields that both calls share. loadAd destroys any previous ad and starts a load. Either listener
 * callback clears the flag and reports success or an error string to the game through JSBridge.
 * showAd needs a finished load, then posts the show to the UI thread with a new
 * InterstitialVideoCallback for playback events.
 */
package ad;

import android.util.Log;

import com.miui.zeus.mimo.sdk.InterstitialAd;

import demo.JSBridge;
import demo.MainActivity;

public class InterstitialVideo {

    public static final String TAG = "InterstitialVideo";

    static public boolean adLoading = false;
    static public InterstitialAd mInterstitialAd;

    static public void loadAd(){
        Log.i("视频", "loadAd");
        // Only one load may be in flight. A second call reports an error and leaves the first
        // request and its ad in place.
        if(adLoading) {
            JSBridge.error2game("InterstitialVideo:load is loading");
            return;
        }
        // The previous ad is destroyed before it is replaced, so only the newest instance stays
        // alive.
        if(mInterstitialAd != null)
            mInterstitialAd.destroy();
        mInterstitialAd = new InterstitialAd();

        adLoading = true;
        mInterstitialAd.loadAd(Constants.PORTRAIT_INTERSTITIAL_POS_ID, new InterstitialAd.InterstitialAdLoadListener() {
            @Override
            public void onAdLoadSuccess() {
                adLoading = false;
                Log.e(TAG, "onAdLoadSuccess");
                JSBridge.loadInterstitialAdBack(2, 1);
            }

            @Override
            public void onAdLoadFailed(int i, String s) {
                adLoading = false;
                Log.e(TAG, "onAdLoadFailed errorMsg=" + s);
                JSBridge.error2game("InterstitialVideo:load fail onAdLoadFailed errorMsg="+s);
            }
        });
    }

    static public void showAd(){
        if(adLoading) {
            // A show requested during a load, or before any load, gets (0, -2) at once instead of
            // waiting.
            JSBridge.showInterstitialAdBack(0, -2);
            JSBridge.error2game("InterstitialVideo:is loading!");
            return;
        }

        if(mInterstitialAd == null) {
            JSBridge.showInterstitialAdBack(0, -2);
            return;
        }

        try {
            MainActivity.me.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mInterstitialAd.show(MainActivity.me, new InterstitialVideoCallback());
                }
            });
        } catch(Exception e) {
            JSBridge.error2game("showInterstitialError:"+e.toString());
        }
    }
}
