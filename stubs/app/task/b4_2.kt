// The shrunk name of the downloader plugin's TaskStatus.
package app.task

typealias b4_2 = TaskStatus
