// Stand-in for ML Kit's ModelResource: its pin count and active flag.
package common

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

open class RefCountedResource {
    @JvmField val refCount = AtomicInteger()
    @JvmField val active = AtomicBoolean()
}
