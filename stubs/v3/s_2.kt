// Stand-in for Compose OffsetMapping.
package v3

interface s_2 {
    fun b(offset: Int): Int
}
