// Stand-in for Compose DisposableEffectResult.
package effect

class DisposeResult(a: Any, b: Int)
