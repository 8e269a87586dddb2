// Stand-in for Compose's ScrollScope.
package scroll

interface ScrollScope
