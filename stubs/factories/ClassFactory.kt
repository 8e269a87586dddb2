package factories

/** Stand-in for an unidentified component factory type, kept as a map value. */
interface ClassFactory
