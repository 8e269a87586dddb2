// Stand-in for kotlin.jvm.functions.Function0 (shrunk name).
package uh

interface a_2<out R> : () -> R, core.FunctionType<R>
