// Stand-in for PlatformPlugin's system-UI visibility listener.
package io.flutter.plugin.platform;

public final class d_2 {
    public final PlatformPlugin b;

    public d_2(PlatformPlugin plugin) {
        b = plugin;
    }
}
