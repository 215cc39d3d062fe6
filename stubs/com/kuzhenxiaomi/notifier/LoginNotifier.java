// Stand-in for the sign-in and payment SDK's notifier: the app registers it with Platform.
package com.kuzhenxiaomi.notifier;

import com.kuzhenxiaomi.entity.UserInfo;

public interface LoginNotifier {
    void onSuccess(UserInfo userInfo);
    void onCancel();
    void onFailed(String code, String message);
}
