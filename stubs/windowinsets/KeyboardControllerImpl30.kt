// Stand-in for androidx.core's SoftwareKeyboardControllerCompat from API 30.
package windowinsets

import android.view.View

class KeyboardControllerImpl30(view: View, kind: Int) {
    @JvmField var view: View? = view
}
