// Stand-in for Coil's ImageResult.
package request

import app.request.ImageRequest

abstract class RequestResult(@JvmField val request: ImageRequest)
