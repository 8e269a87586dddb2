// Stand-in for RecyclerView's ItemAnimator.ItemHolderInfo.
package animation

class ItemInfo
