// Stand-in for Compose Modifier.Element.
package modifier

interface ModifierElement
