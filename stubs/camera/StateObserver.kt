// Stand-in for androidx.lifecycle's LifecycleObserver.
package camera

interface StateObserver
