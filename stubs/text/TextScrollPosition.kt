// Stand-in for Compose TextFieldScrollerPosition.
package text

class TextScrollPosition(@JvmField val offsetState: runtime.FloatState, @JvmField val maximumState: runtime.FloatState)
