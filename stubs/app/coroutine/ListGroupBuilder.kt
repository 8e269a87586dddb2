// Stand-in for Coil's ComponentRegistry.Builder.
package app.coroutine

class ListGroupBuilder(group: ListGroup) {
    val interceptors = ArrayList<Any?>(group.first)
    val mappers = ArrayList<Any?>(group.second)
    val keyers = ArrayList<Any?>(group.third)
    val fetchers = ArrayList<Any?>(group.fourth)
    val decoders = ArrayList<Any?>(group.fifth)

    /**
     * Returns nothing here; Coil's add returns the builder.
     */
    fun addMapper(mapper: Any, type: Class<*>) {
        mappers.add(Pair(mapper, type))
    }

    fun addFetcher(factory: Any, type: Class<*>) {
        fetchers.add(Pair(factory, type))
    }
}
