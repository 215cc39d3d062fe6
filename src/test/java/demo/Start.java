/*
 * Walks the start-up chain in order (agreement, permissions, then the game's script-loaded call),
 * draining the main looper after each step so the next one can begin.
 */
package demo;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The app's start, not a test: it asserts nothing. Robolectric plays Android: it creates MyApp
 * and MainActivity from the manifest, and this class answers as a person would where the app
 * waits for one (the privacy dialog, the permission prompt), then prints what shows.
 * Run it with: mvn -B test -Dtest=Start -Drobolectric.logging=stdout (the app's log to stdout)
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        AlertDialog privacy = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog does not appear when a matching policy version is already stored, so its
        // absence is allowed.
        if (privacy != null && privacy.isShowing()) {
            System.out.println("Shows: " + shadowOf(privacy).getTitle() + ": " + shadowOf(privacy).getMessage());
            System.out.println("The person agrees.");
            privacy.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }

        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Null when the app asked for nothing, for example after a grant or within the back-off
        // after a denial.
        if (request != null) {
            System.out.println("Asks for: " + String.join(", ", request.requestedPermissions));
            System.out.println("The person allows them.");
            shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
            int[] granted = new int[request.requestedPermissions.length];
            java.util.Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
            // Granting in the shadow does not call back the activity, so the result is delivered
            // by hand with every entry set to PERMISSION_GRANTED.
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
        }
        shadowOf(Looper.getMainLooper()).idle();

        System.out.println("The game says its script has loaded.");
        JSBridge.loadFinish();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Assumes the first content child is a TextView; the suffix tells whether the splash still
        // covers it.
        System.out.println("Shows: " + ((TextView) content.getChildAt(0)).getText()
                + (MainActivity.mSplashDialog.isShowing() ? " (behind the splash)" : ""));
    }
}
