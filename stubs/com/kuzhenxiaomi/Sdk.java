// Stand-in for the sign-in and payment SDK's entry: init succeeds, exit is confirmed, and the
// lifecycle calls do nothing.
package com.kuzhenxiaomi;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

/**
 * Init and exit at once report success through the notifiers Platform holds; the lifecycle methods
 * have empty bodies.
 */
public class Sdk {
    private static final Sdk instance = new Sdk();

    public static Sdk getInstance() {
        return instance;
    }

    public void init(Activity activity, String productId, String productKey) {
        Log.d("Sdk", "init " + productId);
        Platform.getInstance().getInitNotifier().onSuccess();
    }

    public void exit(Activity activity) {
        Platform.getInstance().getExitNotifier().onSuccess();
    }

    public void onCreate(Activity activity) {
    }

    public void onStart(Activity activity) {
    }

    public void onRestart(Activity activity) {
    }

    public void onPause(Activity activity) {
    }

    public void onResume(Activity activity) {
    }

    public void onStop(Activity activity) {
    }

    public void onDestroy(Activity activity) {
    }

    public void onNewIntent(Intent intent) {
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }
}
