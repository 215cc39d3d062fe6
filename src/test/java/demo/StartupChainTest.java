/*
 * Checks the start-up chain: the agreement dialog, the permission request and its back-off after a
 * denial, waiting for a network, and the success and failure of SDK initialisation. launch stores
 * nothing beforehand, so the agreement dialog appears unless a test stores the version first.
 */
package demo;

import static demo.AppRunner.idle;
import static demo.AppRunner.launch;
import static demo.AppRunner.launchToGame;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.net.ConnectivityManager;
import android.view.ViewGroup;
import android.widget.TextView;

import ad.AdManager;

import com.kuzhenxiaomi.Platform;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class StartupChainTest {

    private static String gameText(MainActivity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Null while the content view is empty, that is, before the game view has been added.
        return content.getChildCount() == 0 ? null : ((TextView) content.getChildAt(0)).getText().toString();
    }

    @Test
    public void firstLaunchAsksForTheAgreementThenThePermissions() {
        MainActivity activity = launch();
        assertSame(RuntimeEnvironment.getApplication(), MyApp.getInstance());
        assertSame(AdManager.me, MyApp.adManager);
        // A launch sets up the global singletons: the application instance and the shared ad
        // manager.
        assertEquals("kuzhengame", activity.getChannelName());

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog instanceof UserRightDialog && dialog.isShowing());
        assertFalse(shadowOf(dialog).isCancelable());
        // No permission is requested while the agreement is unanswered.
        assertNull(shadowOf(activity).getLastRequestedPermission());

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(AppRunner.POLICY, MySharedPreferences.getValue(MySharedPreferences.LAST_POLICY_VERSION, ""));
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // After agreeing, the stored version equals POLICY, and a single request for two
        // permissions follows.
        assertEquals(1024, request.requestCode);
        assertEquals(2, request.requestedPermissions.length);
    }

    @Test
    public void appKnowsWhetherItRunsInTheForeground() {
        Context app = RuntimeEnvironment.getApplication();
        // Android names the process after the package; Robolectric leaves the name unset.
        app.getApplicationInfo().processName = app.getPackageName();
        // With the process name set, the app's own process counts as foreground.
        assertTrue(MyApp.isRunningForeground(app));
        ActivityManager.RunningAppProcessInfo other = new ActivityManager.RunningAppProcessInfo(
                "other.app", 2, new String[]{"other.app"});
        other.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(other));
        // When the only listed process belongs to another app, the check reports false even though
        // that process is foreground.
        assertFalse(MyApp.isRunningForeground(app));
    }

    @Test
    public void disagreeingClosesTheApp() {
        MainActivity activity = launch();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(activity.isFinishing());
        // Disagreeing finishes the activity before any permission request is made.
        assertNull(shadowOf(activity).getLastRequestedPermission());
    }

    @Test
    public void permissionResultBacksOffFor48HoursAndALaunchInsideItAsksNothing() {
        MySharedPreferences.setContext(RuntimeEnvironment.getApplication());
        MySharedPreferences.setValue(MySharedPreferences.LAST_POLICY_VERSION, AppRunner.POLICY);
        MainActivity first = launch();
        assertNull("the agreed version shows no dialog", ShadowAlertDialog.getLatestAlertDialog());
        ShadowActivity.PermissionsRequest request = shadowOf(first).getLastRequestedPermission();

        long before = System.currentTimeMillis();
        // Both entries are -1, the platform's PERMISSION_DENIED.
        first.onRequestPermissionsResult(1024, request.requestedPermissions, new int[]{-1, -1});
        long next = Long.parseLong(MySharedPreferences.getValue(MySharedPreferences.NEXT_PERMISSION_REQ_TIME, "0"));
        // The next request time must be 48 h (172,800,000 ms) after a moment inside the call;
        // bounding it by times read before and after allows for the clock moving.
        assertTrue(next >= before + 48L * 3600 * 1000 && next <= System.currentTimeMillis() + 48L * 3600 * 1000);
        assertNotNull("a denial moves on too", gameText(first));

        MainActivity second = launch();
        // A launch inside the back-off window requests nothing and still reaches the game.
        assertNull(shadowOf(second).getLastRequestedPermission());
        assertNotNull(gameText(second));
    }

    @Test
    public void withoutANetworkTheAppWaitsAndPollsUntilOneConnects() throws InterruptedException {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the Wi-Fi-or-mobile check is false, so the app stays on the
        // splash without loading.
        shadowOf(cm).setActiveNetworkInfo(null);
        MainActivity activity = launchToGame();
        assertTrue(MainActivity.mSplashDialog.isShowing());
        assertFalse(activity.isLoad);

        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(null, ConnectivityManager.TYPE_WIFI, 0, true, true));
        // A real two-second wait lets the app's polling see the connected Wi-Fi; idle then runs
        // the load that it posts.
        Thread.sleep(2000);
        idle();
        assertTrue(activity.isLoad);
    }

    @Test
    public void sdkInitSuccessShowsTheGameWithTheTestUrlInADebuggableBuild() {
        // The flag is set before launching, so the debuggable check made during start-up picks the
        // test URL.
        RuntimeEnvironment.getApplication().getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        MainActivity activity = launchToGame();
        assertTrue(activity.isLoad);
        assertTrue(gameText(activity).endsWith(MyApp.GAME_TEST_URL));
    }

    @Test
    public void sdkInitFailureShowsAnErrorWhoseButtonExits() {
        MainActivity activity = launchToGame();
        // The failure is fed straight into the init notifier, and the app answers with a dialog
        // whose positive button finishes the activity.
        Platform.getInstance().getInitNotifier().onFailed("1", "init failed");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("很抱歉", shadowOf(dialog).getTitle().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(activity.isFinishing());
    }
}
