// Stand-in for an unidentified touch target that TaskAction hands on.
package touch

class TouchTarget
