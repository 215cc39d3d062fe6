/*
 * Runs the game's only activity through a fixed startup chain in which each stage calls
 * stepAppInit with the next AppInitStep: privacy agreement, then runtime permissions, then network
 * polling behind a splash, then SDK init, and finally the game engine. The SDK notifiers
 * registered in initQkNotifiers pass login, payment, logout, account-switch and exit results back
 * to the game through JSBridge. Logout and account switch tear the engine down in restartGame and
 * rerun the chain from the network stage. A switched account is parked in userToSwitch and handed
 * to the game on its next login call. Lifecycle callbacks go to the SDK and, once isLoad is set,
 * to the engine plugin.
 */
package demo;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.kuzhenxiaomi.BaseCallBack;
import com.kuzhenxiaomi.Extend;
import com.kuzhenxiaomi.Payment;
import com.kuzhenxiaomi.Platform;
import com.kuzhenxiaomi.Sdk;
import com.kuzhenxiaomi.User;
import com.kuzhenxiaomi.entity.GameRoleInfo;
import com.kuzhenxiaomi.entity.OrderInfo;
import com.kuzhenxiaomi.entity.UserInfo;
import com.kuzhenxiaomi.notifier.ExitNotifier;
import com.kuzhenxiaomi.notifier.InitNotifier;
import com.kuzhenxiaomi.notifier.LoginNotifier;
import com.kuzhenxiaomi.notifier.LogoutNotifier;
import com.kuzhenxiaomi.notifier.PayNotifier;
import com.kuzhenxiaomi.notifier.SwitchAccountNotifier;
import com.tencent.bugly.crashreport.CrashReport;

import demo.Util.NetworkUtils;
import demo.layaair.game.IMarket.IPlugin;
import demo.layaair.game.IMarket.IPluginRuntimeProxy;
import demo.layaair.game.Market.GameEngine;

import java.util.ArrayList;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends Activity {

    /**
     * Replaced by a new dialog each time startNetworkCheck runs, so it refers to the splash of the
     * latest first start or restart.
     */
    public static SplashDialog mSplashDialog;
    /**
     * Set at the start of onCreate; before that showTip passes null to PackUtil.isDebugVersion,
     * which catches the resulting exception and returns false, so no toast appears.
     */
    public static MainActivity me;
    /**
     * True only between initEngine and restartGame; every lifecycle call on mPlugin checks it,
     * because mPlugin is null until initEngine runs.
     */
    public boolean isLoad = false;
    /**
     * Not changed in this class; it is passed to Platform once in onCreate.
     */
    public boolean isLandscape = false;
    /**
     * Filled from the POLICYVERSION meta-data and compared with the version the user last agreed
     * to.
     */
    public String curLastPolicyVersion = "";
    private IPlugin mPlugin = null;
    private IPluginRuntimeProxy mProxy = null;
    private String channelName = "";
    /**
     * Set only by a successful account switch and consumed by the next login call, which clears it
     * again.
     */
    private UserInfo userToSwitch;

    //仅在调试版本中显示提示
    public static void showTip(final String s) {
        if (PackUtil.isDebugVersion(me)) {
            Toast.makeText(me, s, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned first so showTip and the static users of me see this instance during the rest
        // of startup.
        me = this;
        Platform.getInstance().setIsLandScape(isLandscape);

        // A window feature must be requested before any content is set, and initEngine sets the
        // content much later.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        hideSystemUI();
        JSBridge.reinit(this);
        MySharedPreferences.setContext(this);
        // Must run before stepAppInit, because checkUserRightPrivacy reads curLastPolicyVersion.
        ReadMetaData();


        Sdk.getInstance().onCreate(this);

        // Starts the chain; nothing after this point in onCreate depends on the chain finishing.
        stepAppInit(AppInitStep.UserRightPrivacy);
    }

    /**
     * Each stage moves to the next one by calling back in here: UserRightPrivacy, Permission,
     * NetWork, QKSDK, EnterGame. A step that matches none of the branches, including null, does
     * nothing.
     */
    public void stepAppInit(AppInitStep pStep) {
        if (pStep == AppInitStep.UserRightPrivacy) {
            checkUserRightPrivacy();
        } else if (pStep == AppInitStep.Permission) {
            checkAndRequestPermission();
        } else if (pStep == AppInitStep.NetWork) {
            startNetworkCheck();
        } else if (pStep == AppInitStep.QKSDK) {
            initQkSdk();
        } else if (pStep == AppInitStep.EnterGame) {
            initEngine();
            // Every restart that reaches EnterGame creates a new engine and calls this again.
            CrashReport.initCrashReport(getApplicationContext(), "BUGLY_APP_ID", false);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Re-applies the immersive flags whenever focus comes back, for example after a dialog
        // closes.
        if (hasFocus) hideSystemUI();
    }

    private void hideSystemUI() {
        getWindow().getDecorView().setSystemUiVisibility(
                        // Set the content to appear under the system bars so that the
                        // content doesn't resize when the system bars hide and show.
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                // Hide the nav bar and status bar
                                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    /**
     * Reads channel and policy version from the manifest meta-data. An empty or missing value
     * falls back to a built-in string. For example, with no POLICYVERSION the built-in date is
     * used, and the privacy dialog keeps appearing until the stored version equals that exact
     * string.
     */
    private void ReadMetaData() {
        try {
            ApplicationInfo applicationInfo = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            channelName = applicationInfo.metaData.getString("CHANNEL");
            curLastPolicyVersion = applicationInfo.metaData.getString("POLICYVERSION");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        if (TextUtils.isEmpty(channelName)) channelName = "kuzhengame";
        if (TextUtils.isEmpty(curLastPolicyVersion)) curLastPolicyVersion = "2021-11-01";

        Log.i("meta-data:channelName", channelName);
        Log.i("meta-data:policyVersion", curLastPolicyVersion);
    }

    /**
     * Non-null only while the network is being polled; checkNetwork and onDestroy cancel it.
     */
    Timer networkCheckTimer;

    /**
     * On success it advances to the SDK stage and stops polling. On failure it starts a 1500 ms
     * polling timer once; later failures see the timer is non-null and add no second timer.
     * Because the first task runs at delay 0, a failed check is retried at once and then every 1.5
     * seconds.
     */
    private void checkNetwork() {
        if (NetworkUtils.checkWifiAndGPRS(this)) {
            stepAppInit(AppInitStep.QKSDK);
            if (networkCheckTimer != null) {
                networkCheckTimer.cancel();
                networkCheckTimer = null;
            }
            return;
        }
        //网络没有连接上，启动一个定时器，每1.5秒钟检测一次
        if (networkCheckTimer == null) {
            networkCheckTimer = new Timer();
            TimerTask timerTask = new TimerTask() {
                @Override
                public void run() {
                    // TimerTask runs on the Timer's own thread, so the check is posted to the UI
                    // thread, where it may start SDK init.
                    MainActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            checkNetwork();
                        }
                    });
                }
            };
            networkCheckTimer.schedule(timerTask, 0, 1500);
        }
    }

    public void initEngine() {
        // The proxy is attached to the plugin before any option is set or init is called.
        mProxy = new RuntimeProxy(this);
        mPlugin = new GameEngine(this);
        mPlugin.game_plugin_set_runtime_proxy(mProxy);
        mPlugin.game_plugin_set_option("localize", "false");
        // Debuggable builds load the test game URL and release builds the live one.
        if (PackUtil.isDebugVersion(this)) {
            mPlugin.game_plugin_set_option("gameUrl", MyApp.GAME_TEST_URL);
        } else {
            mPlugin.game_plugin_set_option("gameUrl", MyApp.GAME_URL);
        }
        mPlugin.game_plugin_init(3);
        // The engine's view replaces the activity content.
        setContentView(mPlugin.game_plugin_get_view());

        //初始化后才能显示游戏
        isLoad = true;
    }

    //重启游戏,用于注销等行为后重新加载游戏
    private void restartGame() {
        // Does nothing if the engine was never started, e.g. a logout arriving before EnterGame.
        // Otherwise it destroys the plugin and reruns the chain from the network stage. Privacy
        // and permission are skipped, and the SDK is initialized again.
        if (!isLoad) return;
        mPlugin.game_plugin_onDestory();
        isLoad = false;
        JSBridge.reinit(this);
        startNetworkCheck();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    //获取存档的目录
    public String getPersistentPath() {
        // Save data goes under the app-specific external files folder "Rst".
        return getExternalFilesDir("Rst").getPath();
    }

    //获取渠道名
    public String getChannelName() {
        return channelName;
    }

    //打开链接
    public void openUrl(String url) {
        // Hands the URL to whichever app handles ACTION_VIEW for it.
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }

    private void checkUserRightPrivacy() {
        // Defaults to "" when nothing has been stored, so on first run any policy version differs
        // and the dialog is shown.
        String lastPolicyVersion = MySharedPreferences.getValue(MySharedPreferences.LAST_POLICY_VERSION, "");
        Log.d("CheckUserRightPrivacy", lastPolicyVersion + "  " + curLastPolicyVersion);
        // If the user never agrees, the listener never fires and startup stops at this stage.
        if (!lastPolicyVersion.equals(curLastPolicyVersion)) {
            UserRightDialog userRightDialog = new UserRightDialog(this, new IUserRightDialogListenner() {
                @Override
                public void onUserAgree() {
                    stepAppInit(AppInitStep.Permission);
                }
            });
            userRightDialog.show();
        } else {
            stepAppInit(AppInitStep.Permission);
        }
    }

    private void checkAndRequestPermission() {
        ArrayList<String> lackedPermission = getLackedPermission();
        Long curTime = (new Date()).getTime();
        // The stored cooldown defaults to "0", so on first run any current time is past it and
        // missing permissions are requested.
        Long nextRequestTime = Long.parseLong(MySharedPreferences.getValue(MySharedPreferences.NEXT_PERMISSION_REQ_TIME, "0"));
        // Skips the request when both permissions are held or the 48-hour cooldown set after the
        // last request is still running.
        if (lackedPermission.size() == 0 || curTime < nextRequestTime) {
            stepAppInit(AppInitStep.NetWork);
        } else {
            String[] reqPermission = new String[lackedPermission.size()];
            lackedPermission.toArray(reqPermission);
            // Request code 1024 ties this request to the check in onRequestPermissionsResult,
            // which continues the chain.
            ActivityCompat.requestPermissions(this, reqPermission, 1024);
        }
    }

    /**
     * Checks exactly two permissions and returns only those not granted; the list is empty when
     * both are held.
     */
    private ArrayList<String> getLackedPermission() {
        ArrayList<String> lackedPermission = new ArrayList<String>();
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            lackedPermission.add(Manifest.permission.READ_PHONE_STATE);
        }

        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            lackedPermission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        return lackedPermission;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 1024) {
            // Whatever the user chose, grantResults is ignored: the next request is put off and
            // startup moves on.
            Long curTime = (new Date()).getTime();
            // 1000 * 3600 * 48 = 172,800,000 ms, which fits in an int, and is added to the long
            // time. For example, denying at time T means no new request before T + 172,800,000.
            Long nextRequestTime = curTime + 1000 * 3600 * 48;
            MySharedPreferences.setValue(MySharedPreferences.NEXT_PERMISSION_REQ_TIME, Long.toString(nextRequestTime));
            stepAppInit(AppInitStep.NetWork);
        }
    }

    private void initQkSdk() {
        // Notifiers are registered before init so the init result has a listener to report to.
        initQkNotifiers();
        //调用初始化
        Sdk.getInstance().init(this, MyApp.QKSDK_PRODUCT_ID, MyApp.QKSDK_PRODUCT_KEY);
    }

    public void startNetworkCheck() {
        // The ad manager may supply a splash activity; when it returns null only the splash dialog
        // is shown.
        Intent splashIntent = MyApp.adManager.createSplashIntent();
        if (splashIntent != null) {
            startActivity(splashIntent);
        }
        mSplashDialog = new SplashDialog(this);
        mSplashDialog.showSplash();
        // Runs after the splash is shown, so the splash covers the polling wait.
        checkNetwork();
    }

    private void initQkNotifiers() {
        // Each run of initQkSdk, including after every restart, registers this whole set of
        // notifiers again on the Platform singleton.
        Platform.getInstance().setInitNotifier(new InitNotifier() {//初始化回调
            @Override
            public void onSuccess() {
                Log.d("QuickSDK", "初始化成功");
                // Only a successful SDK init creates the game engine.
                stepAppInit(AppInitStep.EnterGame);
            }

            @Override
            public void onFailed(String code, String message) {
                Log.d("QuickSDK", "初始化失败:" + code);
                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                // The dialog's only button exits through the SDK, so a failed init never reaches
                // the game.
                builder.setTitle("很抱歉").setMessage("抱歉，游戏初始化失败，关注微信公众号“示例游戏乐园”可联系客服。\nERR：QKIN").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Sdk.getInstance().exit(MainActivity.this);
                    }
                }).show();
            }
        }).setLoginNotifier(new LoginNotifier() {//登录回调
            @Override
            public void onSuccess(UserInfo userInfo) {
                if (userInfo != null) {
                    Log.d("QuickSDK", "初始化失败:登陆成功" + "\n\r"
                                    + "UserID:  " + userInfo.getUID() + "\n\r"
                                    + "UserName:  " + userInfo.getUserName()
                    );
                }
                // Login results use the codes 1 for success, 0 for cancel and -1 for failure; the
                // user object is passed on even when it is null.
                JSBridge.qkLoginBack(1, "", userInfo);
            }

            @Override
            public void onCancel() {
                Log.d("QuickSDK", "取消登陆");
                JSBridge.qkLoginBack(0, "", null);
            }

            @Override
            public void onFailed(String code, String message) {
                Log.e("QuickSDK", "登陆失败:" + code);
                Log.e("QuickSDK", message);
                JSBridge.qkLoginBack(-1, code, null);
            }
        }).setLogoutNotifier(new LogoutNotifier() {//注销回调
            @Override
            public void onSuccess() {
                Log.d("QuickSDK", "注销成功");
                // A successful logout reloads the whole game from the network stage.
                restartGame();
            }

            @Override
            public void onFailed(String code, String message) {
                Log.d("QuickSDK", "注销失败:" + code);
                // Errors are sent to the game only after its script has finished loading, since
                // JSBridge.tsLoadFinish guards each call.
                if (JSBridge.tsLoadFinish) JSBridge.error2game("注销失败:");
            }
        }).setSwitchAccountNotifier(new SwitchAccountNotifier() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                if (userInfo != null) {
                    Log.d("QuickSDK", "切换账号成功" + "\n\r"
                                    + "UserID:  " + userInfo.getUID() + "\n\r"
                                    + "UserName:  " + userInfo.getUserName()
                    );
                } else return;
                // Stored before the restart so the reloaded game's first login call receives this
                // account instead of opening SDK login.
                userToSwitch = userInfo;
                restartGame();//切换号也通过重启游戏来实现,LoginNotifier在游戏内先无效,等待切换，然后在重启游戏后获得UserInfo
            }

            @Override
            public void onFailed(String code, String message) {
                Log.d("QuickSDK", "切换账号失败:" + code);
                if (JSBridge.tsLoadFinish) JSBridge.error2game("切换账号失败");
            }

            @Override
            public void onCancel() {
                Log.d("QuickSDK", "取消切换账号");
                if (JSBridge.tsLoadFinish) JSBridge.error2game("取消切换账号");
            }
        }).setPayNotifier(new PayNotifier() {
            @Override
            public void onSuccess(String sdkOrderID, String cpOrderID, String extrasParams) {
                Log.d("QuickSDK", "支付成功，sdkOrderID:" + sdkOrderID + ",cpOrderID:" + cpOrderID);
                // Payment results follow the same 1/0/-1 codes; cancel and failure send empty SDK
                // order ID and extras.
                JSBridge.qkPayBack(1, "", cpOrderID, sdkOrderID, extrasParams);
            }

            @Override
            public void onCancel(String cpOrderID) {
                Log.d("QuickSDK", "支付取消，cpOrderID:" + cpOrderID);
                JSBridge.qkPayBack(0, "", cpOrderID, "", "");
            }

            @Override
            public void onFailed(String cpOrderID, String code, String message) {
                Log.d("QuickSDK", "支付失败:pay failed,cpOrderID:" + cpOrderID + ",message:" + code);
                JSBridge.qkPayBack(-1, code, cpOrderID, "", "");
            }
        }).setExitNotifier(new ExitNotifier() {
            @Override
            public void onSuccess() {
                Log.d("QuickSDK", "退出游戏");
                // Only a successful SDK exit closes the activity; a failed exit is just logged.
                MainActivity.this.finish();

            }

            @Override
            public void onFailed(String code, String message) {
                Log.d("QuickSDK", "退出失败：" + code);

            }
        });
    }

    //上传用户信息
    public void setUserInfo(boolean connected, String serverId, String serverName, String gameRoleName, String gameRoleId, String gameLevel, String gameVipLevel, String gameBalance, String partyName, String roleCreateTime, String partyId, String gameRoleGender, String gameRolePower, String partyRoleId, String partyRoleName, String professionId, String profession, String friendlist) {
        // Copies each string argument into a new GameRoleInfo field by field and passes it, with
        // the connected flag, to the SDK's User singleton.
        GameRoleInfo myGameRoleInfo = new GameRoleInfo();
        myGameRoleInfo.setServerID(serverId);
        myGameRoleInfo.setServerName(serverName);
        myGameRoleInfo.setGameRoleName(gameRoleName);
        myGameRoleInfo.setGameRoleID(gameRoleId);
        myGameRoleInfo.setGameUserLevel(gameLevel);
        myGameRoleInfo.setVipLevel(gameVipLevel);
        myGameRoleInfo.setGameBalance(gameBalance);
        myGameRoleInfo.setPartyName(partyName);
        myGameRoleInfo.setRoleCreateTime(roleCreateTime);
        myGameRoleInfo.setPartyId(partyId);
        myGameRoleInfo.setGameRoleGender(gameRoleGender);
        myGameRoleInfo.setGameRolePower(gameRolePower);
        myGameRoleInfo.setPartyRoleId(partyRoleId);
        myGameRoleInfo.setPartyRoleName(partyRoleName);
        myGameRoleInfo.setProfessionId(professionId);
        myGameRoleInfo.setProfession(profession);
        myGameRoleInfo.setFriendlist(friendlist);
        User.getInstance().setGameRoleInfo(this, myGameRoleInfo, connected);
    }

    //登录
    public void login() {
        // With no pending switch the SDK login UI opens and the result arrives through
        // LoginNotifier. After a switch the stored user is returned at once as success and
        // cleared, so a second login call goes to the SDK again.
        if (userToSwitch == null) {
            User.getInstance().login(this);
        } else {
            JSBridge.qkLoginBack(1, "", userToSwitch);
            userToSwitch = null;
        }
    }

    //支付
    public void pay(GameRoleInfo myGameRoleInfo, OrderInfo orderInfo) {
        // The game passes role then order, but the SDK call takes order then role. The result
        // comes back through PayNotifier.
        Payment.getInstance().pay(this, orderInfo, myGameRoleInfo);

    }

    //退出
    public void exit() {
        // When the SDK shows its own exit dialog it is called directly; otherwise the game asks
        // for confirmation first. In both cases ExitNotifier.onSuccess does the actual finish.
        if (Platform.getInstance().isShowExitDialog()) {
            Sdk.getInstance().exit(this);
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("退出").setMessage("是否退出游戏?").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Sdk.getInstance().exit(MainActivity.this);
                }
            }).setNegativeButton("取消", null).show();
        }
    }

    //-----------------------------------activity 生命周期-------------------------------------------
    @Override
    protected void onStart() {
        super.onStart();
        Sdk.getInstance().onStart(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Sdk.getInstance().onRestart(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Sdk.getInstance().onPause(this);
        if (isLoad) {
            // The engine is paused only once it exists, and the game is told it is hidden only
            // after its script has loaded.
            mPlugin.game_plugin_onPause();
            if (JSBridge.tsLoadFinish) JSBridge.setVisible(false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Sdk.getInstance().onResume(this);
        if (isLoad) {
            // Mirrors onPause: resume the engine, then mark the game visible.
            mPlugin.game_plugin_onResume();
            if (JSBridge.tsLoadFinish) JSBridge.setVisible(true);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        Sdk.getInstance().onStop(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Sdk.getInstance().onDestroy(this);
        // Stops network polling so the timer posts no more checks to a destroyed activity.
        if (networkCheckTimer != null) networkCheckTimer.cancel();
        if (isLoad) mPlugin.game_plugin_onDestory();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Forwarded so the SDK sees intents delivered to this running activity.
        Sdk.getInstance().onNewIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so the SDK receives results of activities it started from here.
        Sdk.getInstance().onActivityResult(this, requestCode, resultCode, data);
    }

    // ----------------------------------------实名认证----------------------------------
    public void verifyRealName() {
        // Runs on the UI thread. If extension function 105 is unsupported, the game gets no reply
        // at all.
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (Extend.getInstance().isFunctionSupported(105)) {
                    Extend.getInstance().callFunctionWithParamsCallBack(MainActivity.this, 105, new BaseCallBack() {
                        @Override
                        public void onSuccess(Object... obj) {
                            // An empty result array sends nothing to the game.
                            if (obj != null && obj.length > 0) {
                                JSONObject o = (JSONObject) obj[0];
                                Log.d("json", "==========" + o.toString());
                                try {
                                    // Any of the five keys missing or of the wrong type throws
                                    // JSONException, and the game then gets the fallback reply
                                    // with age -1.
                                    String uid = o.getString("uid");
                                    int age = o.getInt("age");
                                    boolean realName = o.getBoolean("realName");
                                    boolean resumeGame = o.getBoolean("resumeGame");
                                    String other = o.getString("other");
                                    JSBridge.qkVerifyRealNameBack(uid, resumeGame, realName, age, other);
                                } catch (JSONException e) {
                                    JSBridge.qkVerifyRealNameBack("", false, false, -1, "");
                                }
                            }
                        }

                        @Override
                        public void onFailed(Object... obj) {
                            Log.d("verifyRealName", "fail");
                            // Failure sends the same fallback reply as a parse error.
                            JSBridge.qkVerifyRealNameBack("", false, false, -1, "");
                        }
                    });
                }
            }
        });
    }
}
