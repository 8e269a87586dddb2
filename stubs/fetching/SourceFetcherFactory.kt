// Stand-in for Coil's local-source fetcher factories.
package fetching

class SourceFetcherFactory(kind: Int)
