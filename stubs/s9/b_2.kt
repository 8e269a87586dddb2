// Stand-in for WorkManager's ConstraintsNotMet state (shrunk name): a is the stop reason.
package s9

class b_2(@JvmField val a: Int)
