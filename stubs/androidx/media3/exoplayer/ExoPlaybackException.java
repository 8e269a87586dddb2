// Stand-in for media3's ExoPlaybackException.
package androidx.media3.exoplayer;

import androidx.media3.common.Format;
import androidx.media3.common.PlaybackException;

public final class ExoPlaybackException extends PlaybackException {
    public final int type;
    public final String rendererName;
    public final Format rendererFormat;

    /**
     * Public here; media3 builds these only via static factories.
     */
    public ExoPlaybackException(String message, int errorCode, int type, String rendererName, Format rendererFormat) {
        super(message, errorCode);
        this.type = type;
        this.rendererName = rendererName;
        this.rendererFormat = rendererFormat;
    }
}
