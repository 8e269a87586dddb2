// Stand-in for Flutter's PlatformPlugin; platformChannel is its platform channel.
package io.flutter.plugin.platform;

public class PlatformPlugin {
    public Object platformChannel;

    // Stand-in for the plugin's system-UI visibility listener (an anonymous class in Flutter).
    public static final class SystemUiVisibilityListener {
        public final PlatformPlugin plugin;

        public SystemUiVisibilityListener(PlatformPlugin plugin) {
            this.plugin = plugin;
        }
    }
}
