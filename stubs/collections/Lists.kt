package collections

/** Stand-in for the Kotlin stdlib's listOf and asList under a shrunk name. */
object Lists {
    @JvmStatic
    fun wrap(value: Any?): List<Any?> = listOf(value)

    @JvmStatic
    fun <T> asList(values: Array<T>): List<T> = values.asList()
}
