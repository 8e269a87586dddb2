// Stand-in for Kotlin's NoWhenBranchMatchedException under its shrunk name.
package androidx.fragment.app

class f0_2 : RuntimeException()
