// Stand-in for ConstraintLayout's CLObject: values by key.
package constraintjson

class JsonObject(content: CharArray) : JsonContainer(content) {
    @JvmField val values = LinkedHashMap<String?, Any?>()

    fun put(key: String?, value: Any?) {
        values[key] = value
    }
}
