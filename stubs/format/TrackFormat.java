// Stand-in for media3's Format: the fields the track-name and image-decoder code reads.
package format;

public class TrackFormat {
    public String sampleMimeType, language, label;
    public int roleFlags;
}
