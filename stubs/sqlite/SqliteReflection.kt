// Stand-in for Room's SQLite reflection holder: the hidden thread-session method, looked up lazily.
package sqlite

import unnamed.LazyProvider

object SqliteReflection {
    @JvmField val threadSessionMethod = lazy(LazyProvider(10))
}
