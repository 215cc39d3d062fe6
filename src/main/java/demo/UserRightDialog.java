/*
 * Shows an uncancellable two-button dialog with the agreement text. Agreeing records the current
 * policy version and hands control to the listener; disagreeing ends the activity.
 */
package demo;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * The user agreement and privacy policy. It can only be answered: agreeing stores the policy
 * version and continues, disagreeing closes the app.
 */
public class UserRightDialog extends AlertDialog {

    public UserRightDialog(Context context, final IUserRightDialogListenner listener) {
        super(context);
        setTitle("用户协议与隐私政策");
        setMessage("欢迎来到游戏！请您仔细阅读《用户协议》和《隐私政策》。"
                + "为了登录、支付和保障游戏运行，我们需要读取设备信息和存储空间。"
                + "点击“同意”即表示您已阅读并同意上述协议。");
        // Neither back nor a touch outside closes it, so one of the two buttons must be pressed.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setButton(BUTTON_POSITIVE, "同意", new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Saves MainActivity.me.curLastPolicyVersion; the start-up tests expect a later
                // launch with a matching stored version to skip this dialog.
                MySharedPreferences.setValue(MySharedPreferences.LAST_POLICY_VERSION, MainActivity.me.curLastPolicyVersion);
                dismiss();
                listener.onUserAgree();
            }
        });
        setButton(BUTTON_NEGATIVE, "不同意", new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dismiss();
                MainActivity.me.finish();
            }
        });
    }
}
