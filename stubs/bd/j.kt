// Stand-in for Compose lazy layout's nearest-range key index map: holds the range and the content.
package bd

class j(@JvmField val a: IntRange, @JvmField val b: Any?)
