// Stand-in for a Dagger context module.
package app.inject

class ContextModule(@JvmField val context: Any?)
