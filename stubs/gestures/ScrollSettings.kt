// Stand-in for Compose ScrollScope.
package gestures

interface ScrollSettings
