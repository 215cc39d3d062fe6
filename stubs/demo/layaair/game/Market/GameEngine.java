// Stand-in for the HTML5 game engine. It runs no script: init makes a plain placeholder view
// that shows the game it would load, and the lifecycle calls are logged.
package demo.layaair.game.Market;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import demo.layaair.game.IMarket.IPlugin;
import demo.layaair.game.IMarket.IPluginRuntimeProxy;

import java.util.HashMap;
import java.util.Map;

/**
 * Set the runtime proxy and options before init, which logs them and builds a text view labelled
 * with gameUrl; the view is null until init, and lifecycle calls only log.
 */
public class GameEngine implements IPlugin {
    private static final String TAG = "GameEngine";
    private final Context context;
    private final Map<String, String> options = new HashMap<String, String>();
    private IPluginRuntimeProxy proxy;
    private TextView view;

    public GameEngine(Context context) {
        this.context = context;
    }

    @Override
    public void game_plugin_set_runtime_proxy(IPluginRuntimeProxy proxy) {
        this.proxy = proxy;
    }

    @Override
    public void game_plugin_set_option(String key, String value) {
        options.put(key, value);
    }

    @Override
    public void game_plugin_init(int threadMode) {
        Log.i(TAG, "init " + options.get("gameUrl") + " localize=" + options.get("localize")
                + " cache=" + proxy.getCacheDir());
        view = new TextView(context);
        view.setBackgroundColor(Color.rgb(20, 60, 40));
        view.setTextColor(Color.WHITE);
        view.setGravity(Gravity.CENTER);
        view.setText("Game: " + options.get("gameUrl"));
    }

    @Override
    public View game_plugin_get_view() {
        return view;
    }

    @Override
    public void game_plugin_onPause() {
        Log.i(TAG, "pause");
    }

    @Override
    public void game_plugin_onResume() {
        Log.i(TAG, "resume");
    }

    @Override
    public void game_plugin_onDestory() {
        Log.i(TAG, "destroy");
    }
}
