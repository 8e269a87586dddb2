// Stand-in for datatransport's eventStore::cleanUp critical section.
package upload

class StoreTask(val store: store.EventStore, kind: Int) : Runnable {
    override fun run() {
        store.cleanUp()
    }
}
