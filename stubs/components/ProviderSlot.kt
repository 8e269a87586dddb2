// Stand-in for Firebase components' OptionalProvider: its provider (state) and its pending handler.
package components

import inject.ValueSource

class ProviderSlot(var pending: Any?) {
    var state: ValueSource? = UNSET

    companion object {
        val UNSET = ValueSource { null }
    }
}
