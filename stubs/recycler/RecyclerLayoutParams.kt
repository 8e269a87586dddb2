// Stand-in for RecyclerView.LayoutParams: decoration insets and the child's view holder.
package recycler

import android.graphics.Rect
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class RecyclerLayoutParams(width: Int, height: Int) : ViewGroup.MarginLayoutParams(width, height) {
    @JvmField
    val decorInsets = Rect()

    @JvmField
    var holder: RecyclerView.ViewHolder? = null
}
