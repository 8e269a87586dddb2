// Stand-in for media3's onRenderedFirstFrame analytics event.
package be;

public final class a_2 {
    public final h6.a_2 eventTime;
    public final Object output;
    public final long renderTimeMs;

    public a_2(h6.a_2 eventTime, Object output, long renderTimeMs) {
        this.eventTime = eventTime;
        this.output = output;
        this.renderTimeMs = renderTimeMs;
    }
}
