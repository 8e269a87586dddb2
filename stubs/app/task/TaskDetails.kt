// Stand-in for the downloader plugin's task details record.
package app.task

import kotlinx.serialization.Serializable

@Serializable
class TaskDetails(val task: Task)
