// Stand-in for CameraX's AsyncFunction.
package futures

import concurrent.ListenableFuture

interface AsyncFunction {
    fun apply(obj: Any?): ListenableFuture
}
