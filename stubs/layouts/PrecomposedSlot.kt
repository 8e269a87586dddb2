// Stand-in for Compose PrecomposedSlotHandle.
package layouts

fun interface PrecomposedSlot {
    fun dispose()
}
