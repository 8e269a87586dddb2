// Stand-in for Kotlin's NoWhenBranchMatchedException.
package androidx.fragment.app

class f0_2 : RuntimeException()
