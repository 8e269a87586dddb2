// Stand-in for an immutable-list copy.
package app.collect

object ItemSources {
    @JvmStatic fun copyOf(source: ItemSource): Any? = source.toList()
}
