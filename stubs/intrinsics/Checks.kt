package intrinsics

/** Stand-in for the Kotlin stdlib's Intrinsics.areEqual under a shrunk name. */
object Checks {
    @JvmStatic
    fun areEqual(first: Any?, second: Any?): Boolean = first == second
}
