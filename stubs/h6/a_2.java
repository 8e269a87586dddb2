// Stand-in for media3's AnalyticsListener.EventTime.
package h6;

public final class a_2 {
    public a_2(long realtimeMs) {
    }
}
