// Stand-in for Coil's request utilities.
package app.imaging

import app.request.ImageRequest

object Requests {
    @JvmField val DEFAULT_OPTIONS = request.RequestDefaults()

    @JvmStatic fun allowInexactSize(request: ImageRequest): Boolean = request.allowInexactSize
}
