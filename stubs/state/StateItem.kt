package state

/** Stand-in for an unidentified pipeline library's type: an item of a chain's state. */
interface StateItem
