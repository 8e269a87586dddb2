// Stand-in for androidx.activity's ComponentActivity as back dispatch is wired to it: it keeps the
// dispatcher that back gestures go to.
package androidx.activity

open class ComponentActivity {
    var backDispatcher: OnBackPressedDispatcher? = null

    fun addObserverForBackInvoker(dispatcher: OnBackPressedDispatcher) {
        backDispatcher = dispatcher
    }
}
