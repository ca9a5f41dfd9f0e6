/*
 * Exposes the stored push token as an authorized session, and fetches a new token from Firebase
 * Messaging when none is stored. refreshSession suspends until TokenUpdateListener writes the
 * token into storage and resumes it, so a getSession call made afterwards sees the fetched token.
 */
package app.push.firebase.internal

import android.content.Context
import app.state.StringPreference
import auth.delegate.SessionProvider
import auth.model.Session
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.firebase.messaging.FirebaseMessaging
import kotlin.coroutines.suspendCoroutine

internal class FirebasePushDelegate(
    private val enabled: Boolean,
    private val context: Context,
    val storage: StringPreference,
): SessionProvider {

    /**
     * An empty stored token yields null, not a session with an empty token.
     */
    override suspend fun getSession(): Session? = storage.value.ifEmpty { null }?.let { Session.Authorized(token = it) }

    override suspend fun refreshSession() {
        val token = storage.value
        // Fetches only when the token is null or blank, Play Services is available and the
        // component was enabled; otherwise it returns at once.
        if (token.isNullOrBlank() && isPlayServicesAvailable) {
            val task = firebaseMessaging.value.token
            suspendCoroutine<Unit> { continuation ->
                task.addOnCompleteListener(TokenUpdateListener(this, continuation))
            }
        }
        storage.value
    }

   val isPlayServicesAvailable
        get() =
        GoogleApiAvailability.getInstance()
               .isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS
                        && enabled

    private val firebaseMessaging = lazy { FirebaseMessaging.getInstance() }
}
