// Stand-in for the block Compose's Recomposer runs in recompositionRunner, given the parent frame clock.
package u1

import kotlinx.coroutines.CoroutineScope

open class o1_2 : suspend (CoroutineScope, r0_2) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, frameClock: r0_2) {}
}
