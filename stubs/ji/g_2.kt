// Stand-in for a kotlinx flow, handing on to a real one.
package ji

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

class g_2(flow: Flow<Any?> = emptyFlow()) : Flow<Any?> by flow
