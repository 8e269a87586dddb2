// Stand-in for Flutter's PlatformPlugin; f0 is its platform channel.
package io.flutter.plugin.platform;

public class PlatformPlugin {
    public Object f0;
}
