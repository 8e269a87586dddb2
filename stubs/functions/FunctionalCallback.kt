// Stand-in for a one-argument callback (a Kotlin function) handed to RevenueCat.
package functions

fun interface FunctionalCallback {
    fun invoke(value: Any?)
}
