// Stand-in for Coil's HttpUriFetcher.Factory.
package fetching

import core.LazyValue

class NetworkFetcherFactory(@JvmField val callFactory: LazyValue<*>, @JvmField val diskCache: LazyValue<*>)
