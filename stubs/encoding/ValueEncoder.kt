package encoding

/** Stand-in for kotlinx-serialization's Encoder under a shrunk name. */
interface ValueEncoder
