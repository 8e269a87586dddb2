// Stand-in for Compose AnnotatedString.
package o3

class g_2(@JvmField val X: String)
