/*
 * Completion callback for a Firebase token task: on success it stores the String result in the
 * delegate's storage, and in every case it then resumes the suspended refreshSession coroutine.
 */
package app.push.firebase.internal

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class TokenUpdateListener<TResult>(
    private val ackHolder: FirebasePushDelegate,
    private val continuation: Continuation<Unit>
) : OnCompleteListener<TResult> {
    override fun onComplete(task: Task<TResult>) {
        when {
            task.isSuccessful -> ackHolder.storage.value = task.result as String
            else -> task.exception
        }
        // Always resumed once, so refreshSession never stays suspended.
        continuation.resume(Unit)
    }
}
