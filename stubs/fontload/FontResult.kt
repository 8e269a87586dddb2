// Stand-in for androidx.core's FontRequestWorker.TypefaceResult.
package fontload

import android.graphics.Typeface

class FontResult(@JvmField val typeface: Typeface?, @JvmField val status: Int)
