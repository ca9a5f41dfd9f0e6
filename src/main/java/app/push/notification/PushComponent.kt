/*
 * Wires push handling into the app component. sink builds a PushProcessor from the deeplink
 * parsers, a notification holder and an ack listener. storage exposes the token store, which is
 * created lazily, and stateSource gives the session source backed by Firebase.
 */
package app.push.notification

import app.platform.GoPlatform
import app.providers.AppComponent
import app.push.PushProcessor
import app.push.ack.AckHelperHolder
import app.push.ack.AckInteractorHolder
import app.push.deeplink.DeeplinkPushParser
import app.push.deeplink.DeeplinkPushProcessor
import app.state.ProviderSource
import app.state.StringPreference
import app.state.component.Component
import app.state.sink.Sink
import app.push.firebase.FirebasePushComponent as AppStatusSource

class PushComponent(
    internal val appComponent: AppComponent
) : Component {
    /**
     * Created with the component, so channels are registered once per PushComponent and every
     * processor that sink builds shares this factory.
     */
    private val ackHelperHolder = NotificationFactory(
        appComponent.context
    )
    /**
     * A new PushProcessor is built on each read of sink; repositoryProvider.value forces that lazy
     * here.
     */
    override val sink: Sink get() = PushProcessor(
        bradenixProxyManager = appComponent.bradenixFactory.proxyManager(),
        deeplinkPushParser = DeeplinkPushParser(
            pushDeeplinkParser = DeeplinkPushProcessor(
                deeplinkValidator = GoPlatform.requirePlatform().repositoryProvider.value,
                deeplinkHandlerAnalytics = GoPlatform.controller.webServices
            )
        ),
        ackHelperHolder = AckHelperHolder(
            helper = ackHelperHolder,
        ),
        ackInteractorHolder = AckInteractorHolder(
            pushAckInteractor = appComponent.listenerProviderLazy.value.listener
        )
    )
    override val storage: StringPreference
        get() = lazyPushDelegate.value

    /**
     * A new FirebasePushComponent on each read, and each read of its provider calls Firebase
     * initialization again.
     */
    override val stateSource: ProviderSource
        get() = AppStatusSource(
            context = appComponent.context
        )

    /**
     * Built on the first storage read and reused after that, so every caller shares one
     * PushTokenStorage.
     */
    private val lazyPushDelegate = lazy { PushTokenStorage(appComponent.passportStorageFactory) }
}
