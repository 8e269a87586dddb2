// Stand-in for ConstraintLayout core's CLString.
package app.parser

class StringElement(text: String) : Element(text.toCharArray()) {
    companion object {
        @JvmStatic fun from(text: String): Element = StringElement(text)
    }
}
