// Stand-in for material3 SnackbarData.
package downloader

open class i2_2
