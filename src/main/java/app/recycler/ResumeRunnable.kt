/*
 * Runnable that resumes a coroutine with Unit, skipping continuations that are no longer active.
 */
package app.recycler

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class ResumeRunnable(
    private val continuation: CancellableContinuation<Unit>
) : Runnable {
    override fun run() {
        if (continuation.isActive) {
            continuation.resume(Unit)
        }
    }
}
