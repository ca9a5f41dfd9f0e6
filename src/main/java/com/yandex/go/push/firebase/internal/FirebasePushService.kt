package com.yandex.go.push.firebase.internal

import android.os.Bundle
import androidx.core.os.bundleOf
import app.providers.AppComponentsFactory
import app.bradenix.network.joinEntries
import app.state.component.Component
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.yandex.passport.internal.di.DependencyContainer
import com.yandex.passport.internal.methods.FromValueKey
import com.yandex.passport.internal.methods.PushDataKeyMethod
import com.yandex.passport.internal.methods.RpcMethod
import com.yandex.passport.internal.methods.performer.PerformMethodAction
import com.yandex.passport.internal.push.PushPayloadFactory

internal class FirebasePushService : FirebaseMessagingService() {

    override fun onMessageReceived(message: RemoteMessage) {
        val sb = StringBuilder()
        sb.append("Message id: ${message.messageId}\n")
        message.notification?.also {
            sb.append("Notification: ${it.title}, ${it.body}\n")
        }
        sb.append("Data: \n${message.data.joinEntries()}")
            .toString()

        // A push that the account SDK's parser takes is the SDK's: it goes to the SDK through its
        // method for a received push, and the SDK posts its own notification. The rest go to the
        // app's sink.
        val pushData = bundleOf(*message.data.toList().toTypedArray())
        if (PushPayloadFactory().scenario(pushData) != null) {
            // The app's passport helper starts the SDK where nothing has started it yet.
            (applicationContext as AppComponentsFactory).getComponent().pushAck
            val arguments = Bundle().also {
                FromValueKey.encode(it, message.from.orEmpty())
                PushDataKeyMethod.encode(it, pushData)
            }
            val performers = DependencyContainer.getPassportProcessGlobalComponent().getMethodPerformDispatcher()
            PerformMethodAction(performers, RpcMethod.OnPushMessageReceived(arguments)).invoke().getOrThrow()
            return
        }

        val appComponent = getAppComponent()
        // Only the data map is forwarded. The notification's title and body go nowhere else.
        appComponent.sink.submit(message.data)
    }

    override fun onNewToken(newToken: String) {
        // Firebase calls this whenever it issues a token, including the first one after install.
        getAppComponent().storage.value = newToken
    }

    /**
     * Throws IllegalArgumentException unless the application implements AppComponentsFactory, so
     * both message and token callbacks fail without it.
     */
    private fun getAppComponent(): Component {
        val potentialProvider = applicationContext
        require(potentialProvider is AppComponentsFactory) { "$javaClass must implement AppComponent.Holder" }
        return potentialProvider.appComponent().pushComponent.value
    }
}
