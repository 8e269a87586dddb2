// Stand-in for media3's FfmpegLibrary: no native FFmpeg is loaded unless available is set.
package androidx.media3.decoder.ffmpeg;

import java.util.Set;

public final class FfmpegLibrary {
    public static boolean available;
    private static final Set<String> DECODED = Set.of("video/avc", "video/hevc", "video/mpeg2",
            "video/x-vnd.on2.vp8", "video/x-vnd.on2.vp9", "audio/ac3", "audio/eac3", "audio/vnd.dts");

    public static boolean e(String mimeType) {
        return available && DECODED.contains(mimeType);
    }
}
