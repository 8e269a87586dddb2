package com.google.android.gms.internal.mlkit_vision_barcode_bundled

/** Stand-in for an ML Kit internal helper: the length of a number's decimal text. */
object t0_2 {
    @JvmStatic
    fun r(value: Int): Int = value.toString().length
}
