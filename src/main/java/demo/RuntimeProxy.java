/*
 * Implements IPluginRuntimeProxy for the game engine, answering its cache-directory query with the
 * absolute path of the wrapped activity's cache directory.
 */
package demo;

import android.app.Activity;

import demo.layaair.game.IMarket.IPluginRuntimeProxy;

/**
 * Answers the game engine's questions about the app.
 */
public class RuntimeProxy implements IPluginRuntimeProxy {
    private final Activity mActivity;

    public RuntimeProxy(Activity activity) {
        mActivity = activity;
    }

    @Override
    public String getCacheDir() {
        return mActivity.getCacheDir().getAbsolutePath();
    }
}
