package androidx.fragment.app

/** Stand-in for a fragment-library class under a shrunk name; only its text is used. */
open class j0_2
