// Stand-in for DataStore's DataStoreImpl (cache updates and storage connection).
package loader

class ResourceLoader(@JvmField val resource: Lazy<ResourceHandle>) {
    @JvmField val results = java.util.concurrent.ConcurrentLinkedQueue<Any>()
}
