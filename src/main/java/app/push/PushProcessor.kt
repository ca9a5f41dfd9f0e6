package app.push

import app.bradenix.api.ProxyManager
import app.client.core.push.di.sink.PushSink
import app.push.ack.AckHelperHolder
import app.push.ack.AckInteractorHolder
import app.push.deeplink.DeeplinkPushParser
import app.state.sink.Sink

/**
 * The push component's sink under the name it builds it by: a [PushSink] over the proxy manager,
 * the deeplink parser, the notification helper and the push ack interactor.
 */
@Suppress("FunctionName")
fun PushProcessor(
    bradenixProxyManager: ProxyManager,
    deeplinkPushParser: DeeplinkPushParser,
    ackHelperHolder: AckHelperHolder,
    ackInteractorHolder: AckInteractorHolder,
): Sink = PushSink(bradenixProxyManager, deeplinkPushParser, ackHelperHolder, ackInteractorHolder)
