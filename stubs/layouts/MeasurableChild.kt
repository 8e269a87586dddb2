// Stand-in for Compose Measurable.
package layouts

fun interface MeasurableChild {
    fun measure(constraints: Long): Placeable
}
