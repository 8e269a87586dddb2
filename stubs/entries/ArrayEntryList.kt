package entries

/** Stand-in for the Kotlin stdlib's EnumEntriesList: a read-only list over the enum's values. */
class ArrayEntryList<E>(private val values: Array<E>) : AbstractList<E>(), EntryList<E> {
    override val size: Int get() = values.size

    override fun get(index: Int): E = values[index]
}
