// Stand-in for WorkManager's constraint-tracker log tag (shrunk name).
package u9

object f_2 {
    @JvmField val a = "WM-ConstraintTracker"
}
