// Stand-in for RecyclerView's DefaultItemAnimator: running change animations and pending change lists.
package recycler

class AnimationHost {
    @JvmField val changeAnimations = ArrayList<ViewHolderRef?>()
    @JvmField var changeDuration = 250L
    @JvmField val changesList = ArrayList<ArrayList<ItemChange>>()
}
