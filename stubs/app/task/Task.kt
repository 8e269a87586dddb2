// Stand-in for the downloader plugin's Task (also named xa.y2_2 and TaskRecord).
package app.task

import kotlinx.serialization.Serializable

@Serializable
class Task(val taskId: String, val retriesRemaining: Int = 0)
