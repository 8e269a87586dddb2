// Stand-in for ConstraintLayout core's CLContainer.
package app.parser

open class ContainerElement(content: CharArray) : Element(content) {
    @JvmField val items = ArrayList<Element>()
    @JvmField val entries = LinkedHashMap<String, Element>()

    fun add(element: Element) {
        items.add(element)
    }

    /**
     * Keeps named entries in a map apart from items, whereas ConstraintLayout's CLContainer stores
     * them as keys in its one element list and replaces a key of the same name.
     */
    fun put(name: String, element: Element) {
        entries[name] = element
    }
}
