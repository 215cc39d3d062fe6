/*
 * Carries every exchange between the game's script and the app, in both directions. App-to-game
 * replies all pass through callGame, which formats a call expression and hands it to
 * ConchJNI.RunJS. Most game-to-app calls repost themselves to the UI thread and forward to the
 * static MainActivity that reinit set, while the ad calls go to MyApp.adManager. tsLoadFinish is
 * shared state: reinit clears it for each new game and loadFinish sets it once the script is
 * running.
 */
package demo;

import com.kuzhenxiaomi.entity.GameRoleInfo;
import com.kuzhenxiaomi.entity.OrderInfo;
import com.kuzhenxiaomi.entity.UserInfo;

import demo.layaair.game.browser.ConchJNI;

import org.json.JSONObject;

/**
 * The only way between the game's script and the app. The game calls the static methods of the
 * second half from the engine's thread; the app answers it through those of the first half, each
 * of which hands the game one line of script.
 */
public class JSBridge {
    /**
     * Public so other classes can see whether the current game's script has loaded. It is false at
     * start-up and after every reinit until loadFinish runs.
     */
    public static boolean tsLoadFinish = false;
    /**
     * Set only by reinit, and every game-to-app method dereferences it, so reinit must run before
     * the game can call in.
     */
    private static MainActivity mActivity;

    //新开一局游戏：脚本尚未加载
    public static void reinit(MainActivity activity) {
        mActivity = activity;
        tsLoadFinish = false;
    }

    //-----------------------------------应用 -> 游戏-------------------------------------------
    public static void error2game(String msg) {
        callGame("error2game", msg);
    }

    public static void loadInterstitialAdBack(int type, int code) {
        callGame("loadInterstitialAdBack", type, code);
    }

    public static void showInterstitialAdBack(int type, int code) {
        callGame("showInterstitialAdBack", type, code);
    }

    public static void postRewardLoad(boolean loaded) {
        callGame("postRewardLoad", loaded);
    }

    public static void videoShowCallback(int code, String msg) {
        callGame("videoShowCallback", code, msg);
    }

    public static void clickRewardCallback() {
        callGame("clickRewardCallback");
    }

    public static void qkLoginBack(int status, String code, UserInfo user) {
        // A null user becomes two script nulls, e.g. qkLoginBack(0,"",null,null); as the tests
        // expect for a cancelled login.
        callGame("qkLoginBack", status, code, user == null ? null : user.getUID(), user == null ? null : user.getUserName());
    }

    public static void qkPayBack(int status, String code, String cpOrderID, String sdkOrderID, String extrasParams) {
        callGame("qkPayBack", status, code, cpOrderID, sdkOrderID, extrasParams);
    }

    public static void qkVerifyRealNameBack(String uid, boolean resumeGame, boolean realName, int age, String other) {
        callGame("qkVerifyRealNameBack", uid, resumeGame, realName, age, other);
    }

    public static void setVisible(boolean visible) {
        callGame("setVisible", visible);
    }

    public static void onTrimMemory(int level) {
        callGame("onTrimMemory", level);
    }

    // Strings are quoted as script strings; numbers, booleans and null are written as they are.
    private static void callGame(String name, Object... args) {
        StringBuilder line = new StringBuilder(name).append('(');
        for (int i = 0; i < args.length; i++) {
            if (i > 0) line.append(',');
            // JSONObject.quote escapes a String and wraps it in double quotes. Anything else,
            // including a null String, goes through String.valueOf, so null becomes the script
            // literal null. Example: ("qkPayBack", 1, "", "order1") yields
            // qkPayBack(1,"","order1"); and a double 6.0 is written as 6.0.
            line.append(args[i] instanceof String ? JSONObject.quote((String) args[i]) : String.valueOf(args[i]));
        }
        ConchJNI.RunJS(line.append(");").toString());
    }

    //-----------------------------------游戏 -> 应用-------------------------------------------
    //游戏脚本加载完成
    public static void loadFinish() {
        // Set before the dismissal is posted, so the flag is already true while the splash may
        // still be showing on the UI thread.
        tsLoadFinish = true;
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // mSplashDialog is static on MainActivity and must exist by the time the script
                // finishes loading.
                MainActivity.mSplashDialog.dismissSplash();
            }
        });
    }

    public static void login() {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mActivity.login();
            }
        });
    }

    public static void pay(String cpOrderID, String goodsID, String goodsName, int count, double amount, String extrasParams,
                           String serverId, String serverName, String gameRoleName, String gameRoleId, String gameLevel) {
        // Both info objects are filled on the caller's thread and captured as finals. Only the
        // hand-off to MainActivity.pay runs on the UI thread, and its outcome comes back through
        // qkPayBack.
        final OrderInfo orderInfo = new OrderInfo();
        orderInfo.setCpOrderID(cpOrderID);
        orderInfo.setGoodsID(goodsID);
        orderInfo.setGoodsName(goodsName);
        orderInfo.setCount(count);
        orderInfo.setAmount(amount);
        orderInfo.setExtrasParams(extrasParams);
        final GameRoleInfo roleInfo = new GameRoleInfo();
        roleInfo.setServerID(serverId);
        roleInfo.setServerName(serverName);
        roleInfo.setGameRoleName(gameRoleName);
        roleInfo.setGameRoleID(gameRoleId);
        roleInfo.setGameUserLevel(gameLevel);
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mActivity.pay(roleInfo, orderInfo);
            }
        });
    }

    public static void setUserInfo(boolean connected, String serverId, String serverName, String gameRoleName, String gameRoleId, String gameLevel, String gameVipLevel, String gameBalance, String partyName, String roleCreateTime, String partyId, String gameRoleGender, String gameRolePower, String partyRoleId, String partyRoleName, String professionId, String profession, String friendlist) {
        // Unlike most calls here, this one runs directly on the caller's thread with no UI-thread
        // hop.
        mActivity.setUserInfo(connected, serverId, serverName, gameRoleName, gameRoleId, gameLevel, gameVipLevel, gameBalance, partyName, roleCreateTime, partyId, gameRoleGender, gameRolePower, partyRoleId, partyRoleName, professionId, profession, friendlist);
    }

    public static void exit() {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mActivity.exit();
            }
        });
    }

    public static void verifyRealName() {
        // Also runs on the caller's thread; the answer comes back through qkVerifyRealNameBack.
        mActivity.verifyRealName();
    }

    public static void loadRewardVideo(String id) {
        // The ad calls go straight to the shared ad manager, which answers through the load and
        // show callbacks above.
        MyApp.adManager.loadRewardVideo(id);
    }

    public static void showRewardVideo() {
        MyApp.adManager.showRewardVideo();
    }

    public static void loadInterstitial(String id) {
        MyApp.adManager.loadInterstitial(id);
    }

    public static void showInterstitial() {
        MyApp.adManager.showInterstitial();
    }

    public static String getPersistentPath() {
        return mActivity.getPersistentPath();
    }

    public static String getChannelName() {
        return mActivity.getChannelName();
    }

    public static void openUrl(final String url) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mActivity.openUrl(url);
            }
        });
    }

    public static void showTip(final String s) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // MainActivity.showTip is static; the tests expect it to show a toast only in a
                // debuggable build.
                MainActivity.showTip(s);
            }
        });
    }
}
