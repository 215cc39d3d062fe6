/*
 * Drives the reward-video and interstitial ads through the same JSBridge calls the game makes,
 * then checks the script lines sent back, in order. Each test first launches to the game, and idle
 * lets queued ad callbacks run.
 */
package ad;

import static demo.AppRunner.idle;
import static demo.AppRunner.scriptLines;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.miui.zeus.mimo.sdk.MimoSdk;

import demo.AppRunner;
import demo.JSBridge;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Before
    public void startGame() {
        // These statics outlive one test, so each test starts with no ad loaded, loading or
        // showing.
        RewardVideo.adLoading = false;
        RewardVideo.adShowing = false;
        RewardVideo.mRewardVideoAd = null;
        InterstitialVideo.adLoading = false;
        InterstitialVideo.mInterstitialAd = null;
        AppRunner.launchToGame();
    }

    @Test
    public void rewardVideoLoadsThenRewardsOnceAndReportsTheDismissal() {
        JSBridge.loadRewardVideo("reward");
        idle();
        JSBridge.showRewardVideo();
        idle();
        // This second show comes while the ad is on screen, and only three lines are expected, so
        // it adds none.
        JSBridge.showRewardVideo();
        // Fifteen seconds of looper time lets the reward and dismissal callbacks fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        assertEquals(3, scriptLines().size());
        assertEquals("postRewardLoad(true);", scriptLines().get(0));
        assertTrue(scriptLines().get(1).matches("videoShowCallback\\(2,\"\\d+\"\\);"));
        assertTrue(scriptLines().get(2).matches("videoShowCallback\\(1,\"\\d+\"\\);"));
    }

    @Test
    public void rewardVideoRefusesASecondLoadAndAShowWhileLoading() {
        MimoSdk.failNextLoad("no fill");
        JSBridge.loadRewardVideo("reward");
        JSBridge.loadRewardVideo("reward");
        JSBridge.showRewardVideo();
        idle();
        // The order shows three things: the refused second load sends an error and a false load at
        // once, the show during loading answers -1, and the failed first load reports false only
        // on idle.
        assertEquals(Arrays.asList("error2game(\"rewardVideo:load is loading\");", "postRewardLoad(false);",
                "videoShowCallback(-1,\"error\");", "postRewardLoad(false);"), scriptLines());
    }

    @Test
    public void aSecondLoadWhileLoadingKeepsTheAdThatIsLoading() {
        JSBridge.loadRewardVideo("reward");
        JSBridge.loadRewardVideo("reward");
        JSBridge.loadInterstitial("inter");
        JSBridge.loadInterstitial("inter");
        idle();
        JSBridge.showRewardVideo();
        JSBridge.showInterstitial();
        idle();
        assertTrue(RewardVideo.adShowing);
        assertEquals("showInterstitialAdBack(2,1);", scriptLines().get(scriptLines().size() - 1));
    }

    @Test
    public void rewardVideoShownWithNoneLoadedLoadsItFirst() {
        JSBridge.showRewardVideo();
        idle();
        // A show with nothing loaded starts a load. Only its success line is sent, and the ad is
        // showing afterwards.
        assertEquals(Arrays.asList("postRewardLoad(true);"), scriptLines());
        assertTrue(RewardVideo.adShowing);
    }

    @Test
    public void interstitialLoadsAndShows() {
        JSBridge.showInterstitial();
        JSBridge.loadInterstitial("inter");
        JSBridge.showInterstitial();
        idle();
        JSBridge.showInterstitial();
        idle();
        // Code -2 answers the show with nothing loaded, and again the show during loading, which
        // also sends the loading error. After idle the load reports (2,1), and the next show
        // answers (2,1).
        assertEquals(Arrays.asList("showInterstitialAdBack(0,-2);", "showInterstitialAdBack(0,-2);",
                "error2game(\"InterstitialVideo:is loading!\");", "loadInterstitialAdBack(2,1);",
                "showInterstitialAdBack(2,1);"), scriptLines());
    }

    @Test
    public void interstitialLoadFailureReachesTheGameAsAnError() {
        MimoSdk.failNextLoad("no fill");
        JSBridge.loadInterstitial("inter");
        idle();
        // The failure text travels inside error2game, and no loadInterstitialAdBack line is sent.
        assertEquals(Arrays.asList("error2game(\"InterstitialVideo:load fail onAdLoadFailed errorMsg=no fill\");"),
                scriptLines());
    }
}
