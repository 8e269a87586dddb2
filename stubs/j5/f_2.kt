// Stand-in for a shrunk result pair.
package j5

class f_2(a: Int, b: Any?)
