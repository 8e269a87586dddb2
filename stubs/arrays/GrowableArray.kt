// Stand-in for Compose's MutableVector: a backing array.
package arrays

class GrowableArray(@JvmField var content: Array<*>)
