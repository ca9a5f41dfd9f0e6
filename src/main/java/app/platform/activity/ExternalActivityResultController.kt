/*
 * Queues activity start requests for whichever activity drains intents, and lets callers wait for
 * results with a matching request code on its own results flow.
 */
package app.platform.activity

import android.content.Intent
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first

private val RESULT_BUFFER_SIZE = 16
private val INTENT_BUFFER_SIZE = 16

class ExternalActivityResultController : ActivityStarter, ResultAwaiter {
    val results: MutableSharedFlow<ActivityResult> = MutableSharedFlow(extraBufferCapacity = RESULT_BUFFER_SIZE)
    val intents: Channel<IntentData> = Channel(INTENT_BUFFER_SIZE)

    override suspend fun awaitResult(requestCode: Int): ActivityResult =
        results.first { it.requestCode == requestCode }

    override fun startActivityForResult(intent: Intent, requestCode: Int) {
        // trySend never suspends; if 16 intents are already queued, this request is not added.
        intents.trySend(IntentData(intent, requestCode))
    }
}
