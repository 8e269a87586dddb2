package core

/** Stand-in for the Kotlin stdlib's Function marker under a shrunk name. */
interface FunctionType<out R> : Function<R>
