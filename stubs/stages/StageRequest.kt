package stages

/** Stand-in for an unidentified pipeline library's type: a stage request. */
interface StageRequest
