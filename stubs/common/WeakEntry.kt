// Stand-in for ML Kit's Cleaner reference: a phantom reference kept in its registry.
package common

import java.lang.ref.PhantomReference
import java.lang.ref.ReferenceQueue

class WeakEntry(referent: Any, queue: ReferenceQueue<Any>, @JvmField val registry: MutableSet<WeakEntry>) :
    PhantomReference<Any>(referent, queue)
