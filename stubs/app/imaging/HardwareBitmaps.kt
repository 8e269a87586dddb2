// Stand-in for Coil's hardware-bitmap device block list.
package app.imaging

object HardwareBitmaps {
    @JvmField val IS_DEVICE_BLOCKED = false
}
