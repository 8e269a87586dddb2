// Stand-in for Coil's DefaultRequestOptions.
package request

import android.graphics.drawable.Drawable

/** The loader's error image, and the fallback shown when a request's data is null. */
class RequestDefaults(@JvmField val error: Drawable? = null, @JvmField val fallback: Drawable? = null)
