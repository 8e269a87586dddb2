// Stand-in for Compose CacheDrawScope.
package k2

open class d_2
