// Stand-in for media3's DefaultBandwidthMeter: keeps its event listeners.
package u6;

import java.util.concurrent.CopyOnWriteArrayList;

public final class h_2 implements d_2 {
    public final Dispatcher b = new Dispatcher();

    /** media3's BandwidthMeter.EventListener.EventDispatcher. */
    public static final class Dispatcher {
        public final CopyOnWriteArrayList<c_2> Y = new CopyOnWriteArrayList<>();
    }
}
