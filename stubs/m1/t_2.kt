// Stand-in for a Compose input session.
package m1

class t_2(@JvmField val view: android.view.View, @JvmField val b: b_2, callback: o)
