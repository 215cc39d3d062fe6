// Stand-in for the sign-in and payment SDK's notifier: the app registers it with Platform.
package com.kuzhenxiaomi.notifier;

public interface PayNotifier {
    void onSuccess(String sdkOrderID, String cpOrderID, String extrasParams);
    void onCancel(String cpOrderID);
    void onFailed(String cpOrderID, String code, String message);
}
