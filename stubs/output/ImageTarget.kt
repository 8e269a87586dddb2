// Stand-in for Coil's Target.
package output

import android.graphics.drawable.Drawable

interface ImageTarget {
    fun onLoadStart(placeholder: Drawable?) {}

    fun onSuccess(result: Drawable) {}

    fun onError(error: Drawable?) {}
}
