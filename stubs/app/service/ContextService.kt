// Stand-in for a Dagger-built context service.
package app.service

import android.content.Context
import androidx.lifecycle.e1_2

class ContextService(@JvmField val context: Context, @JvmField val factory: e1_2)
