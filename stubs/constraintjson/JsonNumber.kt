// Stand-in for ConstraintLayout's CLNumber.
package constraintjson

data class JsonNumber(val value: Float)
