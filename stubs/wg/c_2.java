// Stand-in for two classes that share one shrunk name: Flutter's PlatformChannel (its method
// channel) and Play In-App Review's manager (the handler its replies run on).
package wg;

import io.flutter.plugin.common.MethodChannel;

public class c_2 {
    public Object Z;
    public final MethodChannel channel;

    public c_2() {
        this(null);
    }

    public c_2(MethodChannel channel) {
        this.channel = channel;
    }
}
