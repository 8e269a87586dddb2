package touch

import android.content.Context
import android.widget.FrameLayout

/** Stand-in for Compose's interop view holder: a plain view group that takes the touch events. */
open class TouchEventHolder(context: Context) : FrameLayout(context)
