// Stand-in for the HTML5 game engine's native entry. It has no script runtime: a line of the
// game's script handed to it is logged under the tag RunJS.
package demo.layaair.game.browser;

import android.util.Log;

public class ConchJNI {
    public static void RunJS(String script) {
        Log.i("RunJS", script);
    }
}
