// Stand-in for RecyclerView's DefaultItemAnimator.ChangeInfo.
package recycler

class ItemChange(
    @JvmField var oldHolder: ViewHolderRef?,
    @JvmField var newHolder: ViewHolderRef?,
    @JvmField val fromX: Int,
    @JvmField val fromY: Int,
    @JvmField val toX: Int,
    @JvmField val toY: Int
)
