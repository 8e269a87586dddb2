// Stand-in for Compose's (Float) -> Unit animation-step callback.
package functions

interface ValueCallback
