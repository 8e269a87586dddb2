// Stand-in for androidx.arch.core.util.Function.
package function

fun interface SyncFunction {
    fun apply(input: Any?): Any?
}
