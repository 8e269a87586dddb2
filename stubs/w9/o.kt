package w9

/** Stand-in for WorkManager's WorkSpec under a shrunk name. */
class o(val id: String) {
    override fun toString(): String = "WorkSpec: $id"
}
