/*
 * Test helpers shared by the suites. They launch MainActivity under Robolectric, optionally with
 * the policy already agreed and permissions granted, drain the main looper, and read back the
 * script lines and log entries the app produced.
 */
package demo;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/** Starts the app as Android does and reads what reached the game. */
public class AppRunner {
    /**
     * The version the tests expect agreeing to store; launchToGame writes it beforehand so no
     * agreement dialog appears.
     */
    public static final String POLICY = "2021-11-01";
    public static ActivityController<MainActivity> controller;

    // A launch after the policy was agreed and the permissions granted: it goes straight to the game.
    public static MainActivity launchToGame() {
        MySharedPreferences.setContext(RuntimeEnvironment.getApplication());
        MySharedPreferences.setValue(MySharedPreferences.LAST_POLICY_VERSION, POLICY);
        // Granting both permissions up front leaves nothing to ask for at launch.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return launch();
    }

    public static MainActivity launch() {
        // Kept static so tests can drive later lifecycle steps such as pause, stop and destroy.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        return controller.get();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    // The lines of script that the engine was handed, in order.
    public static List<String> scriptLines() {
        List<String> lines = new ArrayList<>();
        // Each call rereads the RunJS tag, so a list taken earlier does not grow.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("RunJS")) lines.add(item.msg);
        return lines;
    }

    public static boolean logged(String tag, String msg) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) if (item.msg.equals(msg)) return true;
        return false;
    }
}
