// Stand-in for Compose's MeasurePolicy.
package app.layout

interface LayoutPolicy
