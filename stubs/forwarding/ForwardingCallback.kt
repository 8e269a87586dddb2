// Stand-in for the lambda that forwards a source's value to a MediatorLiveData.
package forwarding

import observe.LiveDataOwner

class ForwardingCallback(val owner: LiveDataOwner, val kind: Int)
