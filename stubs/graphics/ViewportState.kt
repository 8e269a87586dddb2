// Stand-in for an unidentified two-index view state.
package graphics

open class ViewportState {
    var index = 0
    var subIndex = 0

    open fun update() {}
}
