// Stand-in for the HTML5 game engine's view of the app: what the engine asks of the app it runs in.
package demo.layaair.game.IMarket;

public interface IPluginRuntimeProxy {
    // Where the engine keeps the game's downloaded files.
    String getCacheDir();
}
