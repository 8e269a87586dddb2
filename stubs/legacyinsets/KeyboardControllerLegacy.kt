// Stand-in for androidx.core's SoftwareKeyboardControllerCompat before API 30.
package legacyinsets

import android.view.View

class KeyboardControllerLegacy(view: View, kind: Int)
