package p2

/** Stand-in for Compose's Fill draw style. */
object Fill : StrokeStyle()
