// Stand-in for androidx.activity's ComponentActivity as back dispatch is wired to it: it keeps the
// dispatcher that back gestures go to.
package activity

open class BackDispatcherOwner {
    var backDispatcher: BackDispatcher? = null

    fun addObserverForBackInvoker(dispatcher: BackDispatcher) {
        backDispatcher = dispatcher
    }
}
