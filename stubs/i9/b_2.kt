// Stand-in for an unidentified forwarding owner (field Y).
package i9

class b_2(@JvmField var Y: Any?)
