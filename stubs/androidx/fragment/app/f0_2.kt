// Stand-in for kotlin.NoWhenBranchMatchedException (shrunk name).
package androidx.fragment.app

class f0_2 : RuntimeException()
