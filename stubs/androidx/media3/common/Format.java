// Stand-in for media3's Format.
package androidx.media3.common;

public class Format {
    /**
     * These are final in media3.
     */
    public String label, language, codecs, sampleMimeType;
    public int bitrate = -1, width = -1, height = -1, channelCount = -1, sampleRate = -1;
    public float frameRate = -1f;
}
