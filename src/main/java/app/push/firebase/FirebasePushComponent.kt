/*
 * Supplies a session provider backed by the push token: each read of provider tries to initialize
 * Firebase and builds a new FirebasePushDelegate over the storage of a push component that is
 * created lazily.
 */
package app.push.firebase

import android.content.Context
import app.providers.AppComponent
import app.push.firebase.internal.FirebasePushDelegate
import app.state.ProviderSource
import auth.delegate.SessionProvider
import com.google.firebase.FirebaseApp

class FirebasePushComponent(
    private val context: Context,
): ProviderSource{
    override val provider: SessionProvider
        get() {
            // Push is enabled only when Firebase could be initialized
            val isEnabled = FirebaseApp.initializeApp(context) != null
            return FirebasePushDelegate(isEnabled, context, firebaseDelegate.value.storage)
        }

    /**
     * Built once, on the first provider read; require throws IllegalArgumentException if the
     * application context does not implement AppComponent.Holder.
     */
    private val firebaseDelegate = lazy {
        val applicationContext = context.applicationContext
        require(applicationContext is AppComponent.Holder) {
            "${context.javaClass} must implement AppComponent.Holder"
        }
        val appComponent = applicationContext.appComponents()
        appComponent.pushComponentFactory.create(context)
    }
}
