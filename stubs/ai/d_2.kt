// Stand-in for kotlin.ranges.IntRange (shrunk name).
package ai

typealias d_2 = IntRange
