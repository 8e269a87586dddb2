// Stand-in for material3's SnackbarData (shrunk name).
package downloader

open class i2_2
