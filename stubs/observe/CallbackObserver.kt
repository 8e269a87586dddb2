// Stand-in for the Observer that wraps a MediatorLiveData's forwarding callback.
package observe

import androidx.lifecycle.g0_2
import forwarding.ForwardingCallback

class CallbackObserver(callback: ForwardingCallback) : g0_2<Any?>
