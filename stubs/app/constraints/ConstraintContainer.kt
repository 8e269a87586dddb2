// Stand-in for ConstraintLayout-compose's ConstrainScope.
package app.constraints

import app.parser.ObjectElement

class ConstraintContainer(@JvmField val containerObject: ObjectElement)
