// Stand-in for the downloader plugin's Chunk (shrunk name): d is its task.
package xa

import kotlinx.serialization.Serializable

@Serializable
class p0_2(val d: y2_2)
