// Stand-in for Compose DisposableEffectResult.
package effect

class DisposeResult(@JvmField val a: Any, @JvmField val b: Int)
