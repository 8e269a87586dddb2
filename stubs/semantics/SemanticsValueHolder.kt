// Stand-in for a Compose semantics value holder.
package semantics

class SemanticsValueHolder(@JvmField val value: Any?)
