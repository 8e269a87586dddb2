// Stand-in for Firebase's custom thread factory: the priority and StrictMode policy of its threads.
package executor

import android.os.StrictMode

class ThreadConfig(val priority: Int, val policy: StrictMode.ThreadPolicy?)
