// Stand-in for the downloader plugin's job slot.
package app.task

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Job

class TaskHolder {
    val jobRef = AtomicReference<Job?>()
}
