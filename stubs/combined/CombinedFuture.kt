// Stand-in for CameraX's ListFuture.
package combined

import futuresupport.Completer

class CombinedFuture {
    @JvmField var completer: Completer? = null
}
