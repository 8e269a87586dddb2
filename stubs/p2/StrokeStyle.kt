package p2

/** Stand-in for Compose's DrawStyle under a shrunk name. */
sealed class StrokeStyle
