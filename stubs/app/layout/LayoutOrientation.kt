// Stand-in for Compose foundation-layout Direction.
package app.layout

enum class LayoutOrientation { Vertical, Horizontal, Both }
