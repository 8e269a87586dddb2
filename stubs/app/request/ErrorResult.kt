// Stand-in for Coil's ErrorResult.
package app.request

import android.graphics.drawable.Drawable
import request.RequestResult

class ErrorResult(@JvmField val drawable: Drawable?, request: ImageRequest, @JvmField val throwable: Throwable) : RequestResult(request)
