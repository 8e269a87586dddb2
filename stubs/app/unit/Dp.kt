// Stand-in for Compose's Dp.
package app.unit

class Dp(@JvmField val value: Float)
