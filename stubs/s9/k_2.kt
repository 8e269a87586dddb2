// Stand-in for WorkManager's network-request constraint log tag (shrunk name).
package s9

object k_2 {
    @JvmField val a = "WM-NetworkRequestConstraintController"
}
