// Stand-in for Compose's clickable node (shrunk name); its pointer input does nothing here.
package x0

import kotlin.coroutines.Continuation

class d_2 {
    fun s0(scope: z2.t_2, c: Continuation<*>): Any? = Unit
}
