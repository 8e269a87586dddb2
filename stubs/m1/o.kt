// Stand-in for an input-method callback.
package m1

class o(view: android.view.View)
