// Stand-in for the ad SDK's interstitial: loads through MimoSdk, and a show of a loaded ad
// plays at once (show, video start).
package com.miui.zeus.mimo.sdk;

import android.app.Activity;

public class InterstitialAd {
    private boolean loaded = false;

    public interface InterstitialAdLoadListener {
        void onAdLoadSuccess();
        void onAdLoadFailed(int errorCode, String errorMsg);
    }

    public interface InterstitialAdInteractionListener {
        void onAdClick();
        void onAdShow();
        void onAdClosed();
        void onRenderFail(int errorCode, String errorMsg);
        void onVideoStart();
        void onVideoPause();
        void onVideoResume();
        void onVideoEnd();
    }

    public void loadAd(String posId, final InterstitialAdLoadListener listener) {
        MimoSdk.answerLoad(posId, new MimoSdk.LoadResult() {
            @Override
            public void onSuccess() {
                loaded = true;
                listener.onAdLoadSuccess();
            }

            @Override
            public void onFailed(int code, String message) {
                listener.onAdLoadFailed(code, message);
            }
        });
    }

    public void show(Activity activity, InterstitialAdInteractionListener listener) {
        if (!loaded) {
            listener.onRenderFail(-1, "no ad loaded");
            return;
        }
        loaded = false;
        // A shown ad stays open here: onVideoEnd and onAdClosed are never called, while the SDK
        // calls onAdClosed when the player shuts the ad.
        listener.onAdShow();
        listener.onVideoStart();
    }

    // The stand-in holds nothing to release.
    public void destroy() {
    }
}
