// Stand-in for media3's Format.
package media

class TrackFormat(builder: TrackFormatBuilder) {
    @JvmField val id = builder.id
    @JvmField val sampleMimeType = builder.sampleMimeType
    @JvmField val selectionFlags = builder.selectionFlags
    @JvmField val language = builder.language
    @JvmField val accessibilityChannel = builder.accessibilityChannel
    @JvmField val initData = builder.initData
}
