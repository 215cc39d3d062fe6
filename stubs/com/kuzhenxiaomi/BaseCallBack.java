// Stand-in for the sign-in and payment SDK's callback of an extended function (Extend).
package com.kuzhenxiaomi;

public interface BaseCallBack {
    void onSuccess(Object... obj);
    void onFailed(Object... obj);
}
