// Stand-in for material3's SnackbarResult (shrunk name).
package downloader

enum class x2_2 { Dismissed, ActionPerformed }
