// Stand-in for DataStore StorageConnection.
package loader

fun interface ResourceHandle {
    fun close()
}
