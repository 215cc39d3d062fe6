/*
 * Receives interstitial playback events and reports only two of them to the game: video start as
 * showInterstitialAdBack(2, 1), and render failure as (2, -1) plus an error string. The other
 * events are only logged.
 */
package ad;

import android.util.Log;

import com.miui.zeus.mimo.sdk.InterstitialAd;

import demo.JSBridge;

public class InterstitialVideoCallback implements InterstitialAd.InterstitialAdInteractionListener {
    public String TAG = "InterstitialVideoCallback";
    @Override
    public void onAdClick() {
        Log.e(TAG, "onAdClick");
    }

    @Override
    public void onAdShow() {
        Log.e(TAG, "onAdShow");
    }

    @Override
    public void onAdClosed() {
        Log.e(TAG, "onAdClosed");
    }

    @Override
    public void onRenderFail(int i, String s) {
        Log.e(TAG, "onRenderFail");
        JSBridge.showInterstitialAdBack(2, -1);
        JSBridge.error2game("showInterstitialVideoError:"+s.toString());
    }

    @Override
    public void onVideoStart() {
        Log.e(TAG, "onVideoStart");
        // Success is reported when the video starts, not when it closes, so the game hears of it
        // while the ad is still on screen.
        JSBridge.showInterstitialAdBack(2, 1);
    }

    @Override
    public void onVideoPause() {
        Log.e(TAG, "onVideoPause");
    }

    @Override
    public void onVideoResume() {
        Log.e(TAG, "onVideoResume");
    }

    @Override
    public void onVideoEnd() {
        Log.e(TAG, "onVideoEnd");
    }

}
