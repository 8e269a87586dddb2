// Stand-in for kotlinx-coroutines' cancellable continuation as the snackbar uses it: a is isActive.
package downloader

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class SnackbarResume(private val continuation: CancellableContinuation<Any?>) {
    fun a() = continuation.isActive

    fun resumeWith(value: Any?) = continuation.resume(value)
}
