// Stand-in for the view helper that readies a view before its animator starts.
package animations

import android.view.View

object ViewUtils {
    fun prepare(view: View) {
        view.visibility = View.VISIBLE
    }
}
