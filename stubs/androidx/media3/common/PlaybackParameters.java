// Stand-in for media3's PlaybackParameters.
package androidx.media3.common;

public final class PlaybackParameters {
    public final float speed, pitch;

    /**
     * No check that speed and pitch are positive, unlike media3.
     */
    public PlaybackParameters(float speed, float pitch) {
        this.speed = speed;
        this.pitch = pitch;
    }
}
