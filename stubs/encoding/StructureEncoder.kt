package encoding

/** Stand-in for kotlinx-serialization's CompositeEncoder under a shrunk name. */
interface StructureEncoder
