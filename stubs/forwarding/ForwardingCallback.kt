// Stand-in for the lambda that forwards a source's value to a MediatorLiveData.
package forwarding

import observe.LiveDataOwner

class ForwardingCallback(owner: LiveDataOwner, kind: Int)
