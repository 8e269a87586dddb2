// Stand-in for an API 33 input-method helper.
package app.inputcompat

import android.view.View

object ImeApi33 {
    @JvmStatic fun prepare(view: View) {
        view.setAutoHandwritingEnabled(false)
    }
}
