// Stand-in for Compose NodeCoordinator (wrappedBy chain and its own lines).
package node

open class Coordinator(@JvmField val wrappedBy: Coordinator?) {
    @JvmField val lines = HashMap<Any?, Int>()
}
