/*
 * Builds the push component from the application-wide components. The application context must
 * implement AppComponents.AppComponentsFactory, otherwise create throws IllegalArgumentException.
 */
package app.client.core.push.di

import android.content.Context
import app.state.component.Component
import app.providers.AppComponents
import app.push.notification.PushComponent

class PushComponentFactory : Component.ComponentFactory {

    override fun create(context: Context): Component {
        val pushComponentFactoryHolder = context.applicationContext as? AppComponents.AppComponentsFactory
            ?: throw IllegalArgumentException("${context.javaClass} must implement AppComponent.Holder")
        val appComponent = pushComponentFactoryHolder.appComponents

        return PushComponent(appComponent)
    }

}
