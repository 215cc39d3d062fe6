/*
 * Tracks one rewarded video showing and reports it through videoShowCallback: 2 on reward, 1 on
 * dismissal and 0 on failure. The first two also carry the time since onAdPresent. It sets and
 * clears RewardVideo.adShowing.
 */
package ad;

import android.util.Log;

import com.miui.zeus.mimo.sdk.RewardVideoAd;

import demo.JSBridge;

public class RewardVideoCallback implements RewardVideoAd.RewardVideoInteractionListener {
    private static final String TAG = "RewardVideoCallback";
    /**
     * A new callback is made for each show, so this flag limits the reward report to once per
     * showing.
     */
    private boolean adSuccess = false;
    private long startTime = 0;

    @Override
    public void onAdPresent() {
        Log.i(TAG, "onAdPresent");
        startTime = System.currentTimeMillis();
        RewardVideo.adShowing = true;
    }

    @Override
    public void onAdClick() {
        Log.i(TAG, "onAdClick");
        JSBridge.clickRewardCallback();
    }

    @Override
    public void onAdDismissed() {
        Log.i(TAG, "onAdDismissed");
        RewardVideo.adShowing = false;
        // Elapsed milliseconds as a string: an ad presented at 1000 and dismissed at 31000 gives
        // "30000". If onAdPresent never ran, startTime is 0 and the full clock value is sent.
        JSBridge.videoShowCallback(1,  ""+(System.currentTimeMillis() - startTime));
    }

    @Override
    public void onAdFailed(String s) {
        Log.i(TAG, "onAdFailed");
        RewardVideo.adShowing = false;
        JSBridge.videoShowCallback(0, "error");
    }

    @Override
    public void onVideoStart() {
        Log.i(TAG, "onVideoStart");
    }

    @Override
    public void onVideoPause() {
        Log.i(TAG, "onVideoPause");
    }

    @Override
    public void onVideoComplete() {
        Log.i(TAG, "onVideoComplete");
    }

    @Override
    public void onPicAdEnd() {
        Log.i(TAG, "onPicAdEnd");
    }

    @Override
    public void onReward() {
        Log.i(TAG, "onReward");
        if(!adSuccess){
            adSuccess = true;
            JSBridge.videoShowCallback(2, ""+(System.currentTimeMillis() - startTime));
        }
    }
}
