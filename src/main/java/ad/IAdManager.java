/*
 * Contract for ad SDK setup, splash intent, and loading and showing reward and interstitial ads.
 */
package ad;

import android.app.Application;
import android.content.Intent;

public interface IAdManager {
    void init(Application application);
    Intent createSplashIntent();
    void loadRewardVideo(String id);
    void showRewardVideo();
    void loadInterstitial(String id);
    void showInterstitial();
}
