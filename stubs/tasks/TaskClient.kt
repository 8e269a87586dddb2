// Stand-in for the Kotlin stdlib's coerceIn under a renamed helper.
package tasks

object TaskClient {
    fun clamp(value: Float, min: Float, max: Float): Float = value.coerceIn(min, max)
}
