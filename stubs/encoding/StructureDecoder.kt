package encoding

/** Stand-in for kotlinx-serialization's CompositeDecoder under a shrunk name. */
interface StructureDecoder
