// Stand-in for the ad SDK's entry. It serves no real ads: a load answers later on the main
// looper, as a network would, with success unless a test has made the next load fail.
package com.miui.zeus.mimo.sdk;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class MimoSdk {
    private static boolean initialized = false;
    private static String nextLoadError = null;

    public static void init(Application application) {
        initialized = true;
    }

    // For tests: the next load fails with this message.
    public static void failNextLoad(String message) {
        nextLoadError = message;
    }

    interface LoadResult {
        void onSuccess();
        void onFailed(int code, String message);
    }

    static void answerLoad(String posId, final LoadResult result) {
        final String error = initialized ? nextLoadError : "MimoSdk not initialized";
        nextLoadError = null;
        Log.d("MimoSdk", "load " + posId);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (error == null) result.onSuccess();
                else result.onFailed(-1, error);
            }
        });
    }
}
