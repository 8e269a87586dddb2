// Stand-in for Compose OffsetProvider.
package selection

fun interface HandlePositionSource {
    fun position(): Long
}
