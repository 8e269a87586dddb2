// Stand-in for Compose AnnotatedString.Builder.
package o3

class d_2 {
    @JvmField val a = StringBuilder()

    fun b(text: g_2) {
        a.append(text.X)
    }

    fun f(): g_2 = g_2(a.toString())
}
