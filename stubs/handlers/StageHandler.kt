package handlers

/** Stand-in for an unidentified pipeline library's type: a stage's handler. */
interface StageHandler
