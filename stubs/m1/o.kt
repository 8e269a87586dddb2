// Stand-in for an input-method callback.
package m1

class o(@JvmField val view: android.view.View)
