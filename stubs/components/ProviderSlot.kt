// Stand-in for Firebase components' OptionalProvider: its provider (state) and its pending handler.
package components

import inject.ValueSource

class ProviderSlot(var pending: Handler?) {
    fun interface Handler {
        fun handle(provider: ValueSource?)
    }

    var state: ValueSource? = UNSET

    companion object {
        val UNSET = ValueSource { null }
    }
}
