package encoding

/** Stand-in for kotlinx-serialization's Decoder under a shrunk name. */
interface ValueDecoder
