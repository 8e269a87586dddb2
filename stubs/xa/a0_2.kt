// The shrunk name of the downloader plugin's Flutter plugin class.
package xa

typealias a0_2 = plugin.DownloaderPlugin
