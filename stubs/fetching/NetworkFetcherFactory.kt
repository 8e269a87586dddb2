// Stand-in for Coil's HttpUriFetcher.Factory.
package fetching

import core.LazyValue

class NetworkFetcherFactory(callFactory: LazyValue<*>, diskCache: LazyValue<*>)
