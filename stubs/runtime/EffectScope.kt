// Stand-in for Compose DisposableEffectScope.
package runtime

interface EffectScope
