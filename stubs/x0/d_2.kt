// Stand-in for Compose's clickable node (shrunk name); its pointer input only keeps its scope here.
package x0

import kotlin.coroutines.Continuation

class d_2 {
    var scope: z2.t_2? = null

    fun s0(scope: z2.t_2, c: Continuation<*>): Any? {
        this.scope = scope
        return Unit
    }
}
