// Stand-in for DataStore's Final state.
package loader

class FailureResult(@JvmField val error: Throwable)
