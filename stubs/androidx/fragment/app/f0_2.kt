// Stand-in for Kotlin's NoWhenBranchMatchedException as the shrinker moved it.
package androidx.fragment.app

class f0_2 : RuntimeException()
