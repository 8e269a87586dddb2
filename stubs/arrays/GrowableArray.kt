// Stand-in for Compose's MutableVector: a backing array and a size.
package arrays

class GrowableArray(@JvmField var content: Array<*>) {
    @JvmField var size = 0
}
