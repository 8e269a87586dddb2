package app.tasks

import io.flutter.plugin.common.MethodChannel.Result as e_2
import wc.m_2

class ResultForwarder : wc.c_2 {
    @JvmField val variant: Int
    @JvmField val callback: e_2

    constructor(callback: e_2, variant: Int) {
        this.variant = variant
        this.callback = callback
    }

    override fun i(task: m_2) {
        when (variant) {
            // Variant 0 reports only whether the task succeeded.
            0 -> {
                if (task.k()) {
                    callback.success(true)
                } else {
                    callback.success(false)
                }
            }
            // Variant 1 always sends null, even when the task failed.
            1 -> callback.success(null)
            else -> {
                // Other variants send the token string on success and null on failure.
                val token = if (task.k()) task.i() as String? else null
                callback.success(token)
            }
        }
    }
}
