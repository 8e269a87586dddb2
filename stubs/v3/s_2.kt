// Stand-in for Compose's OffsetMapping.
package v3

open class s_2 {
    open fun b(offset: Any?): Int = offset as? Int ?: 0
}
