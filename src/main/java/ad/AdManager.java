/*
 * Implements the ad interface on the Mimo SDK by forwarding each call to the static RewardVideo
 * and InterstitialVideo helpers, shared through the single instance in me.
 */
package ad;

import android.app.Application;
import android.content.Intent;
import android.util.Log;

import com.miui.zeus.mimo.sdk.MimoSdk;

public class AdManager implements IAdManager {
    public static AdManager me = new AdManager();
    @Override
    public void init(Application application) {
        Log.d("MimoSdk", "init");
        MimoSdk.init(application);
    }

    @Override
    public Intent createSplashIntent() {
        return null;
    }

    @Override
    public void loadRewardVideo(String id) {
        // The id is not forwarded because the position id comes from Constants, and false means
        // the ad is not shown once it loads.
        RewardVideo.loadAd(false);
    }

    @Override
    public void showRewardVideo() {
        RewardVideo.showAd();
    }

    @Override
    public void loadInterstitial(String id){
        InterstitialVideo.loadAd();
    }

    @Override
    public void showInterstitial(){
        InterstitialVideo.showAd();
    }
}
