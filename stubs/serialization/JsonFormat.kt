package serialization

import app.coroutine.ModuleConfig

/** Stand-in for kotlinx-serialization-json's Json format: its configuration and module. */
abstract class JsonFormat(val settings: JsonSettings, val module: ModuleConfig)
