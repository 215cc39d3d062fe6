/*
 * Builds a full-screen dialog with no title bar whose only content is a centred loading label,
 * white on dark blue. showSplash and dismissSplash just wrap show and dismiss.
 */
package demo;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Full-screen splash shown while the network is awaited and the game loads. The game's
 * "script loaded" call hides it.
 */
public class SplashDialog extends Dialog {

    public SplashDialog(Context context) {
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        TextView loading = new TextView(context);
        loading.setBackgroundColor(Color.rgb(30, 30, 60));
        loading.setTextColor(Color.WHITE);
        loading.setGravity(Gravity.CENTER);
        loading.setText("加载中...");
        setContentView(loading);
        // Back cannot close it, so only dismissSplash removes it.
        setCancelable(false);
    }

    public void showSplash() {
        show();
    }

    public void dismissSplash() {
        dismiss();
    }
}
