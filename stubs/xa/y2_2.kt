// The shrunk name of the downloader plugin's Task.
package xa

typealias y2_2 = app.task.Task
