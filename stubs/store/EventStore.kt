// Stand-in for datatransport's EventStore.
package store

interface EventStore {
    fun cleanUp(): Int
}
