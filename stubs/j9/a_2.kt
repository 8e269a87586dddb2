// Stand-in for an unidentified event receiver.
package j9

interface a_2 {
    fun a(event: i9.i_2)
}
