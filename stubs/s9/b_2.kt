package s9

/** Stand-in for WorkManager's ConstraintsState.ConstraintsNotMet: the stop reason. */
class b_2(@JvmField val a: Int)
