package serialization

/** Stand-in for kotlinx-serialization-json's JsonConfiguration under a shrunk name. */
class JsonSettings
