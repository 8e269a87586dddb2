// Stand-in for androidx.fragment's Fragment (its parent manager).
package androidx.fragment.app

open class Fragment {
    lateinit var parentFragmentManager: FragmentManager
}
