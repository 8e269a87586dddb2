// The shrunk name of kotlinx-coroutines' CoroutineScope.
package gi

typealias a0_2 = kotlinx.coroutines.CoroutineScope
