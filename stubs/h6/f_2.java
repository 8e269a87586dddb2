// Stand-in for media3's DefaultAnalyticsCollector: holds the analytics listeners; the engine
// stand-in decodes nothing, so no decoder event reaches them.
package h6;

import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime;
import java.util.concurrent.CopyOnWriteArrayList;

public final class f_2 {
    public final c6.x_2 h;
    public final CopyOnWriteArrayList<AnalyticsListener> listeners = new CopyOnWriteArrayList<>();
    /** The last event sent under each event id. */
    public final java.util.Map<Integer, Object> events = new java.util.HashMap<>();

    public f_2(c6.x_2 handler) {
        h = handler;
    }

    public EventTime M() {
        return new EventTime(android.os.SystemClock.elapsedRealtime());
    }

    public void N(EventTime eventTime, int eventId, Object event) {
        events.put(eventId, event);
    }

    public void release() {
        listeners.clear();
    }
}
