/*
 * Listens for the passport account-removed broadcast and, if the removed uid matches the uid held
 * in the app's credentials storage, clears those credentials and then notifies every Go Platform
 * storage listener. Null intents, other actions and intents without extras are ignored.
 */
package com.yandex.go.passport

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.providers.AppComponent
import app.platform.GoPlatform
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.entities.Uid

class LoginAccountsChangedReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent?) {
        if (intent == null) return
        if ("com.yandex.passport.client.ACCOUNT_REMOVED" == intent.action) {
            intent.extras?.let { extras ->
                val applicationContext = context.applicationContext
                // Throws IllegalArgumentException if the application context is not an
                // AppComponent.Holder.
                require(applicationContext is AppComponent.Holder) {
                    "${context.javaClass} must implement AppComponent.Holder"
                }
                val credentialsStorage = applicationContext.component().credentialsStorage
                val account = credentialsStorage.uid
                // Missing "environment" or "uid" extras read as 0, because Bundle getters fall
                // back to that default.
                val droppedAccount = Uid.from(
                    environment = Environment.from(extras.getInt("environment")),
                    value = extras.getLong("uid")
                )
                if (droppedAccount.value == account) {
                    credentialsStorage.clear()
                }
                // Runs after the clear, so listeners see the emptied credentials.
                if (droppedAccount.value == account) {
                    // Throws IllegalArgumentException if GoPlatform.instance is still null.
                    val platform = requireNotNull(GoPlatform.instance) {
                        "GoPlatform.init must be invoked before using Go Platform"
                    }
                    platform.storage.listeners.forEach { it.onChanged() }
                }
            }
        }
    }
}
