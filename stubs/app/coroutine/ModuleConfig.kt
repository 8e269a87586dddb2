package app.coroutine

/** Stand-in for kotlinx-serialization's SerializersModule under a shrunk name. */
class ModuleConfig
