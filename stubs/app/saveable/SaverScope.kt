// Stand-in for Compose's SaverScope.
package app.saveable

interface SaverScope
