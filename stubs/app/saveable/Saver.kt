// Stand-in for Compose's Saver.
package app.saveable

interface Saver {
    fun save(data: SaverScope, arguments: Any?): Any?
}
