// Stand-in for Compose runtime MutableVector.
package w1

class d_2<T>(@JvmField var a: Array<T?>) {
    @JvmField var b = 0

    fun c(element: T) {
        if (b == a.size) a = a.copyOf(b * 2 + 1)
        a[b++] = element
    }
}
