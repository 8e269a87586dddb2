// Stand-in for ConstraintLayout's CLString.
package constraintjson

data class JsonString(val text: String) {
    companion object {
        @JvmStatic
        fun of(text: String) = JsonString(text)
    }
}
