// Stand-in for Guava's ListenableFuture.
package future

import java.util.concurrent.Future

interface ObservableFuture : Future<Any?>
