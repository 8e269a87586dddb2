// Stand-in for a function-wrapping mapper interface.
package app.cache

interface Mapper {
    fun map(data: Any?): Any?
}
