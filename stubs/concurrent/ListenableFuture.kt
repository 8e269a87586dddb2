// Stand-in for Guava's ListenableFuture.
package concurrent

import java.util.concurrent.Future

interface ListenableFuture : Future<Any?>
