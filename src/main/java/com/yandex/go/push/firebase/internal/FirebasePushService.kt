package com.yandex.go.push.firebase.internal

import app.providers.AppComponentsFactory
import app.bradenix.network.joinEntries
import app.state.component.Component
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

internal class FirebasePushService : FirebaseMessagingService() {

    override fun onMessageReceived(message: RemoteMessage) {
        val sb = StringBuilder()
        sb.append("Message id: ${message.messageId}\n")
        message.notification?.also {
            sb.append("Notification: ${it.title}, ${it.body}\n")
        }
        sb.append("Data: \n${message.data.joinEntries()}")
            .toString()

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
