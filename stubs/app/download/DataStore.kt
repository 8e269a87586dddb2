// Stand-in for the downloader plugin's preferences DataStore: one in-memory store per process.
package app.download

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

private object MemoryStore : DataStore<Preferences> {
    private val lock = Mutex()
    override val data = MutableStateFlow(Preferences())

    override suspend fun updateData(transform: suspend (t: Preferences) -> Preferences) =
        lock.withLock { transform(data.value).also { data.value = it } }
}

/**
 * Nothing is written to disk; every Context gets this one store.
 */
val Context.dataStore: DataStore<Preferences> get() = MemoryStore
