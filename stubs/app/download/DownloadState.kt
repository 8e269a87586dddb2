// Stand-in for a downloader plugin state value made by LazyProvider(2).
package app.download

class DownloadState(val state: Int)
