// Stand-in for kotlinx-serialization-json's Json under a made-up name: the base of the given
// Json configurations; it keeps no settings.
package serialization

import app.coroutine.ModuleConfig

open class JsonFormat(settings: JsonSettings?, module: ModuleConfig?)
