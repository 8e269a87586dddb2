// Stand-in for kotlinx-coroutines' MutableStateFlow(value).
package flows

object FlowFactory {
    @JvmStatic
    fun create(value: Any?) = MutableValueFlow(value)
}
