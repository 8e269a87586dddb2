// Stand-in for WorkManager's BaseConstraintController (shrunk name): a is its tracker.
package t9

class b_2(@JvmField val a: u9.ConstraintTracker)
