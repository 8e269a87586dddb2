// Stand-in for material3's SnackbarData (shrunk name).
package downloader

interface i2_2
