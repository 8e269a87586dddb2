// Stand-in for the downloader plugin's task progress record.
package app.task

import kotlinx.serialization.Serializable

@Serializable
class TaskProgress(val task: Task, val progress: Double)
