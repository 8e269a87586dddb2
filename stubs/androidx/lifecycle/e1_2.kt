// Stand-in for a shrunk value holder (media3 WebvttSubtitle's cue list here).
package androidx.lifecycle

open class e1_2(@JvmField val a: Any?)
