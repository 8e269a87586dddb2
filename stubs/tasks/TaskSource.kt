// Stand-in for Play services' completion-listener wrapper: a listener read under its lock.
package tasks

class TaskSource(@JvmField var listener: Any?) {
    @JvmField val lock = Any()
}
