// Stand-in for Compose cache-draw node (its draw block Z).
package k2

class c_2(@JvmField val Z: (d_2) -> Any?)
