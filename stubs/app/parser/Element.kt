// Stand-in for ConstraintLayout core's CLElement.
package app.parser

open class Element(@JvmField val content: CharArray)
