// Stand-in for material3's SnackbarVisuals implementation: b is its duration.
package downloader

class SnackbarVisuals(@JvmField val b: j2_2)
