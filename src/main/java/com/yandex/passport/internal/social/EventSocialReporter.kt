/*
 * Reads saved credentials and saves new ones through Play Services, reporting each step as a
 * smartlock analytics event with any error text under "error". When a read needs the user to
 * choose, it goes to the system picker, and handleActivityResult reports its outcome once the
 * activity result comes back. The other calls either report an error or do nothing.
 */
package com.yandex.passport.internal.social

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.gms.auth.api.credentials.CredentialRequest
import com.google.android.gms.auth.api.credentials.Credentials
import com.google.android.gms.common.api.ResolvableApiException
import com.yandex.passport.internal.analytics.AnalyticsEvents
import com.yandex.passport.internal.analytics.EventReporter2

/**
 * The [SmartLockDelegate] over Play Services' credentials API, reporting each read (import) and
 * save to [eventReporter].
 */
internal class EventSocialReporter(private val eventReporter: EventReporter2) : SmartLockDelegate {

    override fun startAuth(activity: FragmentActivity, request: SocialAuthHandler.SocialAuthRequest) =
        startAuthForResult(activity, REQUEST_CODE_READ, request)

    /**
     * Reads the saved credentials; when the user has to pick them, the picker's answer comes to
     * [handleActivityResult] with [requestCode].
     */
    override fun startAuthForResult(activity: FragmentActivity, requestCode: Int, request: SocialAuthHandler.SocialAuthRequest) {
        report(AnalyticsEvents.AuthEvent.AuthSmartlockEvent.importTry)
        val credentialRequest = CredentialRequest.Builder().setPasswordLoginSupported(true).build()
        // Passing the activity ties the listener to it, so a result that arrives after the
        // activity stops is not delivered and nothing is reported.
        Credentials.getClient(activity).request(credentialRequest).addOnCompleteListener(activity) { task ->
            val exception = task.exception
            // The branch order matters. A success only reports, a resolvable failure opens the
            // picker and reports nothing yet, and any other failure reports importError. That
            // report carries an empty map when the exception or its message is null.
            when {
                task.isSuccessful -> report(AnalyticsEvents.AuthEvent.AuthSmartlockEvent.importSuccess)
                exception is ResolvableApiException -> exception.startResolutionForResult(activity, requestCode)
                else -> report(AnalyticsEvents.AuthEvent.AuthSmartlockEvent.importError, exception?.message)
            }
        }
    }

    override fun handleActivityResult(request: SocialAuthHandler.SocialAuthRequest, requestCode: Int, resultCode: Int, data: Intent?) {
        // Only resultCode decides the report. RESULT_OK reports importSuccess; any other code,
        // such as a cancelled picker with code 0, reports importError with the text "result code
        // 0".
        if (resultCode == Activity.RESULT_OK) {
            report(AnalyticsEvents.AuthEvent.AuthSmartlockEvent.importSuccess)
        } else {
            report(AnalyticsEvents.AuthEvent.AuthSmartlockEvent.importError, "result code $resultCode")
        }
    }

    /**
     * Saves the credentials of the account the user just signed in with.
     */
    override fun authenticateWithAccount(
        activity: FragmentActivity,
        request: SocialAuthHandler.SocialAuthRequest,
        userInfo: SocialAuthHandler.SocialUserInfo
    ) {
        val builder = Credential.Builder(userInfo.username).setPassword(userInfo.password)
        // The profile picture arrives as text and is parsed into a Uri only when it is present.
        userInfo.profilePictureUri?.let { builder.setProfilePictureUri(Uri.parse(it)) }
        val credential = builder.build()
        Credentials.getClient(activity).save(credential).addOnCompleteListener(activity) { task ->
            if (task.isSuccessful) {
                report(AnalyticsEvents.AuthEvent.AuthSmartlockEvent.saveSuccess)
            } else {
                report(AnalyticsEvents.AuthEvent.AuthSmartlockEvent.saveFail, task.exception?.message)
            }
        }
    }

    override fun onSocialError(message: String?) {
        // A null message is reported as an empty string.
        eventReporter.reportError(message.orEmpty())
    }

    override fun finishAuth(activity: FragmentActivity, request: SocialAuthHandler.SocialAuthRequest) = Unit

    private fun report(event: AnalyticsEvents.Event, error: String? = null) {
        eventReporter.reporter.reportEvent(event, if (error != null) mapOf("error" to error) else emptyMap())
    }

    private companion object {
        /**
         * The request code that startAuth passes to the picker, which the picker's result carries
         * back.
         */
        const val REQUEST_CODE_READ = 0
    }
}
