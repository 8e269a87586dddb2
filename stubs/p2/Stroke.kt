package p2

/** Stand-in for Compose's Stroke draw style; join and cap are their int codes. */
class Stroke(val width: Float, val miter: Float, val join: Int, val cap: Int) : StrokeStyle()
