package signals

/** Stand-in for an unidentified pipeline library's type: the start signal. */
interface StartSignal
