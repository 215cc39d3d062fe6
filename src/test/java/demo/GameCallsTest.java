/*
 * Exercises each game-to-app call on JSBridge after a launch straight to the game, and reads the
 * app-to-game replies from the RunJS log. The SDK notifiers are invoked directly to stand in for
 * the SDK's answers, and idle drains work posted to the main looper. scriptLoaded plays the game
 * announcing its script, which several app behaviours wait for.
 */
package demo;

import static demo.AppRunner.idle;
import static demo.AppRunner.launchToGame;
import static demo.AppRunner.logged;
import static demo.AppRunner.scriptLines;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentCallbacks2;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.view.View;
import android.view.ViewGroup;

import com.kuzhenxiaomi.Extend;
import com.kuzhenxiaomi.Platform;
import com.kuzhenxiaomi.entity.UserInfo;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GameCallsTest {
    private MainActivity activity;

    @Before
    public void startGame() {
        activity = launchToGame();
    }

    private void scriptLoaded() {
        // The game's own announcement, then idle so the splash dismissal posted to the UI thread
        // runs.
        JSBridge.loadFinish();
        idle();
    }

    private String lastLine() {
        List<String> lines = scriptLines();
        // Returns null instead of throwing when nothing has been sent.
        return lines.isEmpty() ? null : lines.get(lines.size() - 1);
    }

    private View gameView() {
        // The first child of the content view is the game's view; a restart replaces it with a new
        // one.
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void scriptLoadedHidesTheSplash() {
        assertTrue(MainActivity.mSplashDialog.isShowing());
        assertFalse(JSBridge.tsLoadFinish);
        scriptLoaded();
        assertTrue(JSBridge.tsLoadFinish);
        assertFalse(MainActivity.mSplashDialog.isShowing());
    }

    @Test
    public void loginAnswersSuccessCancelAndFailure() {
        JSBridge.login();
        idle();
        assertTrue(lastLine().matches("qkLoginBack\\(1,\"\",\"guest\\d+\",\"游客\\d+\"\\);"));
        Platform.getInstance().getLoginNotifier().onCancel();
        assertEquals("qkLoginBack(0,\"\",null,null);", lastLine());
        Platform.getInstance().getLoginNotifier().onFailed("E7", "denied");
        // The failure message is not passed on: onFailed("E7", "denied") gives status -1 with code
        // E7 and a null uid and name.
        assertEquals("qkLoginBack(-1,\"E7\",null,null);", lastLine());
    }

    @Test
    public void logoutRestartsTheGame() {
        scriptLoaded();
        View oldView = gameView();
        Platform.getInstance().getLogoutNotifier().onSuccess();
        idle();
        assertTrue(logged("GameEngine", "destroy"));
        assertFalse(JSBridge.tsLoadFinish);
        assertTrue(activity.isLoad);
        // A logout destroys the engine, clears tsLoadFinish and loads a new game view.
        assertNotSame(oldView, gameView());
    }

    @Test
    public void switchedAccountIsHandedBackOnceAfterTheRestart() {
        Platform.getInstance().getSwitchAccountNotifier().onSuccess(null);
        assertFalse("a null user is ignored", logged("GameEngine", "destroy"));
        Platform.getInstance().getSwitchAccountNotifier().onFailed("1", "x");
        assertTrue("no error before the script has loaded", scriptLines().isEmpty());

        scriptLoaded();
        Platform.getInstance().getSwitchAccountNotifier().onSuccess(new UserInfo("u2", "Bob"));
        idle();
        assertTrue(logged("GameEngine", "destroy"));
        assertFalse(JSBridge.tsLoadFinish);
        JSBridge.login();
        idle();
        // The first login after the restart returns the switched-to user and the next one falls
        // back to a guest, so the user is handed over only once.
        assertEquals("qkLoginBack(1,\"\",\"u2\",\"Bob\");", lastLine());
        JSBridge.login();
        idle();
        assertTrue(lastLine().startsWith("qkLoginBack(1,\"\",\"guest"));

        scriptLoaded();
        Platform.getInstance().getSwitchAccountNotifier().onCancel();
        // A switch cancelled after loading reaches the game as an error2game line.
        assertEquals("error2game(\"取消切换账号\");", lastLine());
    }

    @Test
    public void payAnswersUnpaidUnlessTheSdkReportsPaid() {
        JSBridge.pay("order1", "gem60", "60 gems", 1, 6.0, "x", "s1", "Server 1", "Hero", "r1", "10");
        idle();
        // With no SDK report, the reply has status -1, code UNPAID, and empty SDK order and
        // extras.
        assertEquals("qkPayBack(-1,\"UNPAID\",\"order1\",\"\",\"\");", lastLine());
        // onSuccess takes the SDK order first and the game's order second, which gives
        // qkPayBack(1,"","order1","sdk9","x").
        Platform.getInstance().getPayNotifier().onSuccess("sdk9", "order1", "x");
        assertEquals("qkPayBack(1,\"\",\"order1\",\"sdk9\",\"x\");", lastLine());
    }

    @Test
    public void roleInfoReachesTheSdk() {
        // No idle is needed, because setUserInfo runs on the calling thread. Only the server, role
        // name and connected flag appear in the log line.
        JSBridge.setUserInfo(true, "s1", "Server 1", "Hero", "r1", "10", "0", "100", "", "0", "", "m", "50", "", "", "", "", "");
        assertTrue(logged("User", "setGameRoleInfo server=s1 role=Hero connected=true"));
    }

    @Test
    public void exitAsksThenFinishes() {
        JSBridge.exit();
        idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("退出", shadowOf(dialog).getTitle().toString());
        // The exit call only opens the confirmation; the activity finishes after the positive
        // button is pressed.
        assertFalse(activity.isFinishing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void realNameAnswerAndFailureValuesOnABadAnswer() throws Exception {
        JSBridge.login();
        JSBridge.verifyRealName();
        idle();
        assertTrue(lastLine().matches("qkVerifyRealNameBack\\(\"guest\\d+\",true,false,0,\"\"\\);"));
        Extend.getInstance().setRealNameAnswer(new JSONObject().put("uid", "u1").put("age", 20));
        JSBridge.verifyRealName();
        idle();
        // An answer holding only uid and age is rejected: uid empty, both flags false, age -1 and
        // other empty.
        assertEquals("qkVerifyRealNameBack(\"\",false,false,-1,\"\");", lastLine());
    }

    @Test
    public void appFactsAndLinks() {
        assertTrue(JSBridge.getPersistentPath().endsWith("Rst"));
        assertEquals("kuzhengame", JSBridge.getChannelName());
        JSBridge.openUrl("https://example.com/help");
        JSBridge.showTip("hint");
        idle();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://example.com/help", intent.getDataString());
        assertNull("no tip in a release build", ShadowToast.getLatestToast());

        // The flag is read on each showTip, so setting it on the live ApplicationInfo enables the
        // toast without a relaunch.
        activity.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        JSBridge.showTip("hint");
        idle();
        assertEquals("hint", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void lifecycleReachesTheGameOnlyOnceItsScriptHasLoaded() {
        ActivityController<MainActivity> controller = AppRunner.controller;
        controller.pause().resume();
        RuntimeEnvironment.getApplication().onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW);
        assertTrue(logged("GameEngine", "pause") && logged("GameEngine", "resume"));
        // Before loadFinish the engine is paused and resumed, but the game's script receives
        // nothing.
        assertTrue(scriptLines().isEmpty());

        scriptLoaded();
        controller.pause().resume();
        RuntimeEnvironment.getApplication().onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW);
        // TRIM_MEMORY_RUNNING_LOW reaches the script as its int value, 10.
        assertEquals(Arrays.asList("setVisible(false);", "setVisible(true);", "onTrimMemory(10);"), scriptLines());
        controller.pause().stop().destroy();
        assertTrue(logged("GameEngine", "destroy"));
    }
}
