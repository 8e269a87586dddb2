// Stand-in for the downloader plugin's TaskException (shrunk name).
package xa

import kotlinx.serialization.Serializable

@Serializable
class a3_2(val type: String, val httpResponseCode: Int = -1, val description: String = "")
