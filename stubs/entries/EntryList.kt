package entries

/** Stand-in for the Kotlin stdlib's EnumEntries under a shrunk name. */
interface EntryList<E> : List<E>
