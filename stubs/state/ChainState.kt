package state

/** Stand-in for an unidentified pipeline library's chain state. */
open class ChainState : StateData()
