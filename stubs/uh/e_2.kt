// Stand-in for kotlin.jvm.functions.Function2.
package uh

interface e_2<P1, P2, R> : (P1, P2) -> R
