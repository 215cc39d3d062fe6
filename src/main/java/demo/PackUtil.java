/*
 * Reports whether the app is debuggable by testing FLAG_DEBUGGABLE in its ApplicationInfo flags;
 * any exception, such as from a null context, gives false.
 */
package demo;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;

public class PackUtil {
    public static boolean isDebugVersion(Context c) {
        try {
            ApplicationInfo info = c.getApplicationInfo();
            Log.d("PackUtil", info.flags + " 2");
            return (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
