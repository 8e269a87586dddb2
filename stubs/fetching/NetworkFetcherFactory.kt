// Stand-in for Coil's HttpUriFetcher.Factory.
package fetching

class NetworkFetcherFactory(callFactory: Lazy<*>, diskCache: Lazy<*>)
