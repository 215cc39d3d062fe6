// Stand-in for the sign-in and payment SDK's extended functions. Only 105, the real-name check,
// is supported: it answers that the signed-in user is not verified, unless a test sets the answer.
package com.kuzhenxiaomi;

import android.app.Activity;

import com.kuzhenxiaomi.entity.UserInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class Extend {
    public static final int FUNC_REAL_NAME = 105;
    private static final Extend instance = new Extend();
    private boolean answerSet = false;
    private JSONObject answer;

    public static Extend getInstance() {
        return instance;
    }

    public boolean isFunctionSupported(int function) {
        return function == FUNC_REAL_NAME;
    }

    // For tests: the next real-name answer; null answers a failure.
    public void setRealNameAnswer(JSONObject answer) {
        this.answer = answer;
        answerSet = true;
    }

    public void callFunctionWithParamsCallBack(Activity activity, int function, BaseCallBack callBack) {
        // The function argument is not checked here, so any function number gets the real-name
        // answer, while the SDK runs the function whose number it is given.
        JSONObject result = answerSet ? answer : notVerified();
        answerSet = false;
        if (result == null) callBack.onFailed("real-name check failed");
        else callBack.onSuccess(result);
    }

    private JSONObject notVerified() {
        UserInfo user = User.getInstance().getUserInfo();
        try {
            return new JSONObject().put("uid", user == null ? "" : user.getUID()).put("age", 0)
                    .put("realName", false).put("resumeGame", true).put("other", "");
        } catch (JSONException e) {
            return null;
        }
    }
}
