// Stand-in for androidx.core's Pools.SimplePool.
package pool

class ObjectPool(maxPoolSize: Int)
