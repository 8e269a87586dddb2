// Stand-in for WorkManager's WorkSpec.
package work

class WorkItem(@JvmField val id: String) {
    override fun toString(): String = "WorkSpec: $id"
}
