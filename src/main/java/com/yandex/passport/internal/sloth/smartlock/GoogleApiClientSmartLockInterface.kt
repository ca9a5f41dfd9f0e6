/*
 * Bridges the callback-based credential reads and saves of Play Services to suspending
 * SmartLockClient calls. Call showCredentialsDialog first: it remembers the activity and opens a
 * deferred result that the request's listener later completes. loadCredentials awaits that result,
 * and saveCredentials needs the remembered activity.
 */
package com.yandex.passport.internal.sloth.smartlock

import androidx.fragment.app.FragmentActivity
import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.gms.auth.api.credentials.CredentialRequest
import com.google.android.gms.auth.api.credentials.Credentials
import com.yandex.passport.internal.analytics.AnalyticsEvents
import com.yandex.passport.internal.analytics.EventReporter2
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * The [SmartLockClient] over Play Services' credentials API. The credentials are read when the
 * web page asks to show the dialog ([showCredentialsDialog]), in that activity, and
 * [loadCredentials] waits for that read; saving goes through the same activity.
 */
class GoogleApiClientSmartLockInterface(private val eventReporter: EventReporter2) : SmartLockClient {

    /**
     * Null until the first showCredentialsDialog, and until then saveCredentials returns false. It
     * is volatile so that a coroutine on another thread sees the latest activity.
     */
    @Volatile
    private var activity: FragmentActivity? = null

    /**
     * Replaced on every showCredentialsDialog, so loadCredentials waits on the newest request. A
     * caller already awaiting an older request still gets that request's outcome.
     */
    @Volatile
    private var loaded: CompletableDeferred<Result<SmartLockClient.Credentials>>? = null

    override fun showCredentialsDialog(activity: FragmentActivity) {
        this.activity = activity
        // Created and stored before the request starts, so a loadCredentials call made in the
        // meantime already has something to await.
        val result = CompletableDeferred<Result<SmartLockClient.Credentials>>()
        loaded = result
        report(AnalyticsEvents.AuthEvent.AuthSmartlockEvent.importTry)
        val request = CredentialRequest.Builder().setPasswordLoginSupported(true).build()
        Credentials.getClient(activity).request(request).addOnCompleteListener { task ->
            val credential = if (task.isSuccessful) task.result?.credential else null
            if (credential != null) {
                report(AnalyticsEvents.AuthEvent.AuthSmartlockEvent.importSuccess)
                result.complete(
                    Result.success(
                        SmartLockClient.Credentials(credential.id, credential.password, true, credential.profilePictureUri)
                    )
                )
            } else {
                // The fallback text is used when there is no exception, as for a successful task
                // that carried no credential.
                val message = task.exception?.message ?: "credentials request failed"
                report(AnalyticsEvents.AuthEvent.AuthSmartlockEvent.importError, message)
                result.complete(Result.failure(SmartLockClient.SmartLockException(message)))
            }
        }
    }

    override suspend fun loadCredentials(): Result<SmartLockClient.Credentials> {
        // Without an earlier dialog this fails at once instead of suspending. Otherwise await
        // suspends until the listener completes the deferred, and it returns the Result rather
        // than throwing.
        val result = loaded ?: return Result.failure(SmartLockClient.SmartLockException("no credentials dialog shown"))
        return result.await()
    }

    override suspend fun saveCredentials(credentials: SmartLockClient.Credentials): Boolean {
        val activity = activity ?: return false
        val builder = Credential.Builder(credentials.username).setPassword(credentials.password)
        credentials.profilePictureUri?.let { builder.setProfilePictureUri(it) }
        val credential = builder.build()
        // Turns the Task callback into a suspension that resumes with whether the save succeeded.
        val saved = suspendCancellableCoroutine { continuation ->
            Credentials.getClient(activity).save(credential).addOnCompleteListener { task ->
                continuation.resume(task.isSuccessful)
            }
        }
        report(if (saved) AnalyticsEvents.AuthEvent.AuthSmartlockEvent.saveSuccess else AnalyticsEvents.AuthEvent.AuthSmartlockEvent.saveFail)
        return saved
    }

    private fun report(event: AnalyticsEvents.Event, error: String? = null) {
        eventReporter.reporter.reportEvent(event, if (error != null) mapOf("error" to error) else emptyMap())
    }
}
