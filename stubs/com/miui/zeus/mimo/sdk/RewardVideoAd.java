// Stand-in for the ad SDK's reward video: loads through MimoSdk, and a show of a loaded ad
// plays a video of VIDEO_MS on the main looper (present, start, then complete, reward, dismissed).
package com.miui.zeus.mimo.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class RewardVideoAd {
    public static final long VIDEO_MS = 15000;
    private boolean loaded = false;

    public interface RewardVideoLoadListener {
        void onAdRequestSuccess();
        void onAdLoadSuccess();
        void onAdLoadFailed(int errorCode, String errorMsg);
    }

    public interface RewardVideoInteractionListener {
        void onAdPresent();
        void onAdClick();
        void onAdDismissed();
        void onAdFailed(String message);
        void onVideoStart();
        void onVideoPause();
        void onVideoComplete();
        void onPicAdEnd();
        void onReward();
    }

    public void loadAd(String posId, final RewardVideoLoadListener listener) {
        MimoSdk.answerLoad(posId, new MimoSdk.LoadResult() {
            @Override
            public void onSuccess() {
                loaded = true;
                listener.onAdRequestSuccess();
                listener.onAdLoadSuccess();
            }

            @Override
            public void onFailed(int code, String message) {
                listener.onAdLoadFailed(code, message);
            }
        });
    }

    public void showAd(Activity activity, final RewardVideoInteractionListener listener) {
        if (!loaded) {
            listener.onAdFailed("no ad loaded");
            return;
        }
        loaded = false;
        listener.onAdPresent();
        listener.onVideoStart();
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                listener.onVideoComplete();
                listener.onReward();
                listener.onAdDismissed();
            }
        }, VIDEO_MS);
    }

    // The stand-in holds nothing to release.
    public void recycle() {
    }
}
