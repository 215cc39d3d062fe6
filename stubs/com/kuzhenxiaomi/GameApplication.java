// Stand-in for the sign-in and payment SDK's Application base class; it needs nothing of its own here.
package com.kuzhenxiaomi;

import android.app.Application;

public class GameApplication extends Application {
}
