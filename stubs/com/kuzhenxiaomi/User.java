// Stand-in for the sign-in and payment SDK's user service: login signs in a guest, and the
// game role is recorded in the log.
package com.kuzhenxiaomi;

import android.app.Activity;
import android.util.Log;

import com.kuzhenxiaomi.entity.GameRoleInfo;
import com.kuzhenxiaomi.entity.UserInfo;

public class User {
    private static final User instance = new User();
    private static int guests = 0;
    private UserInfo user;

    public static User getInstance() {
        return instance;
    }

    public void login(Activity activity) {
        guests++;
        user = new UserInfo("guest" + guests, "游客" + guests);
        Platform.getInstance().getLoginNotifier().onSuccess(user);
    }

    // The signed-in user, or null before a login.
    public UserInfo getUserInfo() {
        return user;
    }

    public void setGameRoleInfo(Activity activity, GameRoleInfo roleInfo, boolean connected) {
        Log.i("User", "setGameRoleInfo server=" + roleInfo.getServerID() + " role="
                + roleInfo.getGameRoleName() + " connected=" + connected);
    }
}
