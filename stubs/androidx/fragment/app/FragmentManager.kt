// Stand-in for androidx.fragment's FragmentManager (parent fragment q, lifecycle-callbacks dispatcher m).
package androidx.fragment.app

import app.dispatch.TaggedDispatcher

open class FragmentManager {
    @JvmField var q: Fragment? = null
    @JvmField val m = TaggedDispatcher(this)
}
