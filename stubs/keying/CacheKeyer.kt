// Stand-in for Coil's File and Uri keyers.
package keying

class CacheKeyer(kind: Int)
