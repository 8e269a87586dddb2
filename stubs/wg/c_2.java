// Stand-in for Flutter's PlatformChannel.
package wg;

import io.flutter.plugin.common.MethodChannel;

public final class c_2 {
    public final MethodChannel channel;

    public c_2(MethodChannel channel) {
        this.channel = channel;
    }
}
