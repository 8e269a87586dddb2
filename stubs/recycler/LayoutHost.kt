// Stand-in for RecyclerView's LayoutManager (a layout system; not rebuilt): its width, paddings and children.
package recycler

import android.view.View

class LayoutHost(val width: Int, private val paddingStart: Int, private val paddingEnd: Int, private val children: List<View>) {
    fun startPadding() = paddingStart

    fun endPadding() = paddingEnd

    fun childAt(i: Int) = children[i]
}
