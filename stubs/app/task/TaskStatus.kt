// Stand-in for the downloader plugin's TaskStatus; the order is the ordinal order the Dart side uses.
package app.task

enum class TaskStatus { enqueued, running, complete, notFound, failed, canceled, waitingToRetry, paused }
