// Stand-in for media3's FilteringManifestParser: a parser and the stream keys it keeps.
package filtering

import manifest.ContentParser

class FilteringContentParser(
    kind: Int,
    @JvmField val parser: ContentParser,
    @JvmField val streamKeys: List<*>?,
    flag: Boolean
) : ContentParser
