// Stand-in for material3's SnackbarDuration (shrunk name).
package downloader

enum class j2_2 { Short, Long, Indefinite }
