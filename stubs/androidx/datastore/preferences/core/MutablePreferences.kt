// Stand-in for androidx.datastore's MutablePreferences.
package androidx.datastore.preferences.core

class MutablePreferences internal constructor(map: MutableMap<Key<*>, Any>) : Preferences(map) {
    operator fun <T> set(key: Key<T>, value: T) {
        // Null throws here; the library removes the key.
        map[key] = value as Any
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> remove(key: Key<T>): T = map.remove(key) as T

    fun clear() = map.clear()
}
