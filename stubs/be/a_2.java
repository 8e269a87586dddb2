// Stand-in for media3's onRenderedFirstFrame analytics event.
package be;

public final class a_2 {
    public final androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime eventTime;
    public final Object output;
    public final long renderTimeMs;

    public a_2(androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime eventTime, Object output, long renderTimeMs) {
        this.eventTime = eventTime;
        this.output = output;
        this.renderTimeMs = renderTimeMs;
    }
}
