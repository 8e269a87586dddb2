// Stand-in for Coil's SuccessResult.
package request

import android.graphics.drawable.Drawable
import app.request.ImageRequest

/**
 * Holds only the drawable and request; Coil's SuccessResult also carries the data source and cache
 * keys.
 */
class SuccessResult(@JvmField val drawable: Drawable, request: ImageRequest) : RequestResult(request)
