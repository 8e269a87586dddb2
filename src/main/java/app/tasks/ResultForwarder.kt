/*
 * Forwards a completed task's outcome to a Flutter method-channel result, shaping the reply by
 * variant.
 */
package app.tasks

import io.flutter.plugin.common.MethodChannel.Result as e_2
import com.google.android.gms.tasks.Task

class ResultForwarder : com.google.android.gms.tasks.OnCompleteListener<Any?> {
    @JvmField val variant: Int
    @JvmField val callback: e_2

    constructor(callback: e_2, variant: Int) {
        this.variant = variant
        this.callback = callback
    }

    /**
     * Variant 0 replies with success true or false, 1 always with null, and any other variant with
     * the task's string result or null on failure.
     */
    override fun onComplete(task: Task<Any?>) {
        when (variant) {
            0 -> {
                if (task.isSuccessful) {
                    callback.success(true)
                } else {
                    callback.success(false)
                }
            }
            1 -> callback.success(null)
            else -> {
                val token = if (task.isSuccessful) task.result as String? else null
                callback.success(token)
            }
        }
    }
}
