// Kotlin's Function0 under its shrunk name.
package uh

typealias a_2<R> = () -> R
