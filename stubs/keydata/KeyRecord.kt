// Stand-in for Tink's key template record: its type URL.
package keydata

class KeyRecord(private val typeUrl: String) {
    fun getValue(): String = typeUrl
}
