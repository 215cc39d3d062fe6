/*
 * Starts the application: before onCreate it installs MultiDex. In onCreate it sets a private
 * ActivityThread warning flag by reflection, reads the channel meta-data and sets up the shared ad
 * manager. MainActivity later asks this ad manager for a splash. It also holds the SDK product
 * constants and the two game URLs, and passes memory-trim events to the game once its script has
 * loaded.
 */
package demo;

import ad.AdManager;
import ad.IAdManager;

import android.app.ActivityManager;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.support.multidex.MultiDex;
import android.text.TextUtils;
import android.util.Log;

import com.kuzhenxiaomi.GameApplication;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

public class MyApp extends GameApplication implements ComponentCallbacks2 {
    public static final String QKSDK_PRODUCT_ID = "QKSDK_PRODUCT_ID";
    public static final String QKSDK_PRODUCT_KEY = "QKSDK_PRODUCT_KEY";
    public static final String GAME_TEST_URL = "https://cdn.game.example/Dino/nativeandtestylh/index.html";
    public static final String GAME_URL = "https://cdn.game.example/Dino/nativeandylh/index.html";
    /**
     * Assigned in onCreate, which runs before any activity, so MainActivity.startNetworkCheck can
     * read it.
     */
    public static IAdManager adManager;
    private static MyApp app;
    private String _channelName = "";

    @Override
    public void onCreate() {
        super.onCreate();
        // Stored for getInstance; it is null before onCreate.
        app = this;
        closeAndroidPDialog();

        //取渠道名
        try {
            ApplicationInfo applicationInfo = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            _channelName = applicationInfo.metaData.getString("CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // An empty or missing CHANNEL value falls back to the built-in channel name.
        if (TextUtils.isEmpty(_channelName)) _channelName = "kuzhengame";

        Log.i("gdt", "init");
        adManager = AdManager.me;
        adManager.init(this);
    }

    /**
     * Returns true only when a running process has foreground importance and the same name as this
     * app's process; otherwise false.
     */
    public static boolean isRunningForeground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcessInfos = am.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo appProcessInfo : appProcessInfos) {
            if (appProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && appProcessInfo.processName.equals(context.getApplicationInfo().processName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Each reflective block catches its own exceptions, so if the first lookup fails the second
     * still runs. The second block sets mHiddenApiWarningShown to true on the current
     * ActivityThread object.
     */
    private static void closeAndroidPDialog() {
        try {
            Class aClass = Class.forName("android.content.pm.PackageParser$Package");
            Constructor declaredConstructor = aClass.getDeclaredConstructor(String.class);
            declaredConstructor.setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Class cls = Class.forName("android.app.ActivityThread");
            Method declaredMethod = cls.getDeclaredMethod("currentActivityThread");
            declaredMethod.setAccessible(true);
            Object activityThread = declaredMethod.invoke(null);
            Field mHiddenApiWarningShown = cls.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            mHiddenApiWarningShown.setBoolean(activityThread, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Trim events reach the game only after its script has loaded.
        if (JSBridge.tsLoadFinish) JSBridge.onTrimMemory(level);
    }

    public static MyApp getInstance() {
        return app;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs in attachBaseContext, before onCreate, so classes in secondary dex files can be
        // loaded during onCreate.
        MultiDex.install(this);
    }
}
