// Stand-in for the sign-in and payment SDK's notifier: the app registers it with Platform.
package com.kuzhenxiaomi.notifier;

public interface InitNotifier {
    void onSuccess();
    void onFailed(String code, String message);
}
