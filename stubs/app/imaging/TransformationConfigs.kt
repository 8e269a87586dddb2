// Stand-in for Coil's valid transformation bitmap configs.
package app.imaging

import android.graphics.Bitmap

object TransformationConfigs {
    @JvmField val VALID_CONFIGS = arrayOf(Bitmap.Config.ARGB_8888, Bitmap.Config.RGBA_F16)
}
