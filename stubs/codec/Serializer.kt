package codec

/** Stand-in for kotlinx-serialization's KSerializer under a shrunk name. */
interface Serializer
