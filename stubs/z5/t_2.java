// Stand-in for media3's MediaItem.LocalConfiguration.
package z5;

import android.net.Uri;
import java.util.List;

/**
 * Keeps only the uri, unlike media3's class, which stores each argument.
 */
public final class t_2 {
    public final Uri uri;

    public t_2(Uri uri, String mimeType, Object drm, List<?> streamKeys, cd.y0_2 subtitles, long imageDurationMs) {
        this.uri = uri;
    }
}
