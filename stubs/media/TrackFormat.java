// Stand-in for media3's Format: the fields the track-name, image-decoder and caption code read,
// set directly or copied from a Format.Builder.
package media;

import java.util.List;

public class TrackFormat {
    public String id, sampleMimeType, language, label;
    public int roleFlags, selectionFlags, accessibilityChannel = -1;
    public List<byte[]> initData;

    public TrackFormat() {
    }

    public TrackFormat(TrackFormatBuilder builder) {
        id = builder.id;
        sampleMimeType = builder.sampleMimeType;
        selectionFlags = builder.selectionFlags;
        language = builder.language;
        accessibilityChannel = builder.accessibilityChannel;
        initData = builder.initData;
    }
}
