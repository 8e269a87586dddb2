// Stand-in for kotlin.jvm.functions.Function1 (shrunk name).
package uh

interface c_2<in P, out R> : (P) -> R, core.FunctionType<R>
