// Stand-in for material3's SnackbarData implementation (shrunk name): a its visuals, b its waiting caller.
package downloader

class m2_2(@JvmField val a: SnackbarVisuals, @JvmField val b: SnackbarResume) : i2_2()
