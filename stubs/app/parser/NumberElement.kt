// Stand-in for ConstraintLayout core's CLNumber.
package app.parser

class NumberElement(@JvmField val value: Float) : Element(CharArray(0))
