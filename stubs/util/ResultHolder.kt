// Stand-in for a holder whose value is handed to a Consumer.
package util

fun interface ResultHolder {
    fun value(): Any?
}
