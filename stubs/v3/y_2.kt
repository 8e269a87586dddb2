// Stand-in for Compose's TextFieldValue (selection b).
package v3

class y_2(@JvmField val b: Any?)
