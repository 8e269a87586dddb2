// Kotlin's Function2 under its shrunk name.
package uh

typealias e_2<P1, P2, R> = (P1, P2) -> R
