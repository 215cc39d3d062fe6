/*
 * Loads and shows rewarded videos, keeping the current ad and the loading and showing flags in
 * static fields shared with RewardVideoCallback. loadAd recycles any previous ad, starts a new
 * load and reports the outcome through postRewardLoad. With showOnLoadSuc true, it calls showAd
 * once loading succeeds. showAd shows a loaded ad on the UI thread, or starts that load-then-show
 * when no ad is held. The callback, not this class, sets and clears adShowing.
 */
package ad;

import android.util.Log;

import com.miui.zeus.mimo.sdk.RewardVideoAd;

import demo.JSBridge;
import demo.MainActivity;

public class RewardVideo {

    static public boolean adLoading = false;
    static public boolean adShowing = false;

    static public RewardVideoAd mRewardVideoAd;

    static public void loadAd(final boolean showOnLoadSuc){
        Log.i("视频", "loadAd");
        // A rejected load still answers postRewardLoad(false), so the game always gets a load
        // result. The ad that is loading stays in place.
        if(adLoading) {
            JSBridge.error2game("rewardVideo:load is loading");
            JSBridge.postRewardLoad(false);
            return;
        }
        if(mRewardVideoAd != null)
            mRewardVideoAd.recycle();
        mRewardVideoAd = new RewardVideoAd();

        adLoading = true;
        mRewardVideoAd.loadAd(Constants.PORTRAIT_REWARD_VIDEO_POS_ID, new RewardVideoAd.RewardVideoLoadListener() {
            @Override
            public void onAdRequestSuccess() {
                Log.i("RwdVideo", "onAdRequestSuccess");
            }

            @Override
            public void onAdLoadSuccess() {
                Log.i("RwdVideo", "onAdLoadSuccess");
                adLoading = false;
                JSBridge.postRewardLoad(true);
                if(showOnLoadSuc)
                    showAd();
            }

            @Override
            public void onAdLoadFailed(int i, String s) {
                Log.e("RwdVideo", "onAdLoadFailed errorCode=" + i + ",errorMsg=" + s);
                adLoading = false;
                JSBridge.postRewardLoad(false);
            }
        });
    }

    static public void showAd(){
        // A second show while one is on screen is ignored, and the game gets no callback for it.
        if(adShowing)
            return;
        if(adLoading) {
            JSBridge.videoShowCallback(-1, "error");
            return;
        }
        if(mRewardVideoAd == null) {
            // Loading with true makes onAdLoadSuccess call showAd again, this time with an ad
            // held.
            loadAd(true);
            return;
        }

        MainActivity.me.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Each loaded ad is shown once; the next show triggers a fresh load.
                mRewardVideoAd.showAd(MainActivity.me, new RewardVideoCallback());
                mRewardVideoAd = null;
            }
        });
    }

}
