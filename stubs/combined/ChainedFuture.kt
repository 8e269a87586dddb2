// Stand-in for CameraX's FutureChain.
package combined

import futuresupport.Completer

class ChainedFuture {
    @JvmField var completer: Completer? = null
}
