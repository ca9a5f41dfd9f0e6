/*
 * Starts activities on a ComponentActivity and lets coroutines wait on the results flow for a
 * given request code. While the activity is at least CREATED, it also takes intents queued on the
 * external controller and starts them here, so requests made without an activity reach this one.
 */
package app.platform.activity

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

private val RESULT_BUFFER_SIZE = 32

class ActivityResultController(
    private val activity: ComponentActivity,
    private val externalController: ExternalActivityResultController
) : ActivityStarter, ResultAwaiter {
    /**
     * No replay, so awaitResult sees only results emitted after it begins collecting; up to 32 are
     * buffered for slow collectors.
     */
    val results: MutableSharedFlow<ActivityResult> = MutableSharedFlow(extraBufferCapacity = RESULT_BUFFER_SIZE)

    init {
        // Starts activities requested through the external controller while the activity is alive.
        activity.lifecycleScope.launch {
            // The block is cancelled once the lifecycle drops below CREATED, ending collection
            // when the activity is destroyed.
            activity.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                // receiveAsFlow consumes each queued intent once, so it is started by only one
                // collector.
                externalController.intents.receiveAsFlow().collect { intentData ->
                    this@ActivityResultController.startActivityForResult(
                        intentData.intent,
                        intentData.requestCode
                    )
                }
            }
        }
    }

    override suspend fun awaitResult(requestCode: Int): ActivityResult = results.first {
        it.requestCode == requestCode
    }

    override fun startActivityForResult(intent: Intent, requestCode: Int) {
        activity.startActivityForResult(intent, requestCode)
    }
}
