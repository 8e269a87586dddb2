// Stand-in for kotlin.jvm.functions.Function2 (shrunk name).
package uh

interface e_2<in P1, in P2, out R> : (P1, P2) -> R, core.FunctionType<R>
