// Stand-in for the sign-in and payment SDK's platform: it keeps the notifiers the app registers
// and hands them back, so a test can play what only the SDK's own screens start.
package com.kuzhenxiaomi;

import com.kuzhenxiaomi.notifier.ExitNotifier;
import com.kuzhenxiaomi.notifier.InitNotifier;
import com.kuzhenxiaomi.notifier.LoginNotifier;
import com.kuzhenxiaomi.notifier.LogoutNotifier;
import com.kuzhenxiaomi.notifier.PayNotifier;
import com.kuzhenxiaomi.notifier.SwitchAccountNotifier;

public class Platform {
    private static final Platform instance = new Platform();
    private InitNotifier initNotifier;
    private LoginNotifier loginNotifier;
    private LogoutNotifier logoutNotifier;
    private SwitchAccountNotifier switchAccountNotifier;
    private PayNotifier payNotifier;
    private ExitNotifier exitNotifier;

    public static Platform getInstance() {
        return instance;
    }

    // The stand-in draws no screens of its own, so the orientation is not needed.
    public void setIsLandScape(boolean isLandScape) {
    }

    // The SDK has no exit dialog of its own, so the app asks.
    public boolean isShowExitDialog() {
        return false;
    }

    public Platform setInitNotifier(InitNotifier notifier) {
        initNotifier = notifier;
        return this;
    }

    public Platform setLoginNotifier(LoginNotifier notifier) {
        loginNotifier = notifier;
        return this;
    }

    public Platform setLogoutNotifier(LogoutNotifier notifier) {
        logoutNotifier = notifier;
        return this;
    }

    public Platform setSwitchAccountNotifier(SwitchAccountNotifier notifier) {
        switchAccountNotifier = notifier;
        return this;
    }

    public Platform setPayNotifier(PayNotifier notifier) {
        payNotifier = notifier;
        return this;
    }

    public Platform setExitNotifier(ExitNotifier notifier) {
        exitNotifier = notifier;
        return this;
    }

    public InitNotifier getInitNotifier() {
        return initNotifier;
    }

    public LoginNotifier getLoginNotifier() {
        return loginNotifier;
    }

    public LogoutNotifier getLogoutNotifier() {
        return logoutNotifier;
    }

    public SwitchAccountNotifier getSwitchAccountNotifier() {
        return switchAccountNotifier;
    }

    public PayNotifier getPayNotifier() {
        return payNotifier;
    }

    public ExitNotifier getExitNotifier() {
        return exitNotifier;
    }
}
