// Stand-in for Room's SQLite reflection holder: the hidden thread-session method, looked up lazily.
package sqlite

import core.LazyValue
import java.lang.reflect.Method
import unnamed.LazyProvider

object SqliteReflection {
    @JvmField val threadSessionMethod = LazyValue<Method?>(LazyProvider(10))
}
