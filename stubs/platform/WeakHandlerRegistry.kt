// Stand-in for Compose InputMethodSession (weak connection list, all-closed callback).
package platform

class WeakHandlerRegistry(@JvmField val onEmpty: () -> Unit) {
    @JvmField val references = app.collection.MutableVector(arrayOfNulls<Any?>(16))
}
