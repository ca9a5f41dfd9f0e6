package app.di

import android.content.Context
import app.providers.AppComponent
import app.push.firebase.FirebasePushComponent
import app.state.ProviderSource
import app.state.StringPreference
import app.state.component.Component
import app.state.sink.Sink

/**
 * Builds the application's state component: push messages and the push token go to the app's push
 * component, and the session provider comes from Firebase push.
 */
class DiComponentFactory : Component.ComponentFactory {

    override fun create(any: Context): Component {
        val applicationContext = any.applicationContext
        require(applicationContext is AppComponent.Holder) {
            "${any.javaClass} must implement AppComponent.Holder"
        }
        val pushComponent = applicationContext.appComponents().pushComponent
        val firebasePushComponent = FirebasePushComponent(any)
        return object : Component {
            override val sink: Sink get() = pushComponent.value.sink
            override val storage: StringPreference get() = pushComponent.value.storage
            override val stateSource: ProviderSource get() = firebasePushComponent
        }
    }
}
