// Stand-in for androidx.datastore's Preferences, its keys and edit (not served on Maven Central).
package androidx.datastore.preferences.core

import androidx.datastore.core.DataStore

open class Preferences internal constructor(internal val map: MutableMap<Key<*>, Any> = LinkedHashMap()) {
    data class Key<T>(val name: String)

    @Suppress("UNCHECKED_CAST")
    operator fun <T> get(key: Key<T>): T? = map[key] as T?

    override fun equals(other: Any?) = other is Preferences && other.map == map

    override fun hashCode() = map.hashCode()
}

fun stringPreferencesKey(name: String): Preferences.Key<String> = Preferences.Key(name)

/**
 * Unlike the library, the passed MutablePreferences is never frozen after transform.
 */
suspend fun DataStore<Preferences>.edit(transform: suspend (MutablePreferences) -> Unit): Preferences =
    updateData { Preferences(MutablePreferences(LinkedHashMap(it.map)).also { p -> transform(p) }.map) }
