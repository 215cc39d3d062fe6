// Stand-in for the sign-in and payment SDK's payment service. It takes no money, so every order
// answers unpaid; a paid order is given by a test through Platform's PayNotifier.
package com.kuzhenxiaomi;

import android.app.Activity;

import com.kuzhenxiaomi.entity.GameRoleInfo;
import com.kuzhenxiaomi.entity.OrderInfo;

public class Payment {
    private static final Payment instance = new Payment();

    public static Payment getInstance() {
        return instance;
    }

    public void pay(Activity activity, OrderInfo orderInfo, GameRoleInfo roleInfo) {
        Platform.getInstance().getPayNotifier().onFailed(orderInfo.getCpOrderID(), "UNPAID", "no payment was made");
    }
}
