/*
 * Holds the deeplink processor that PushSink uses for push deeplinks.
 */
package app.push.deeplink

class DeeplinkPushParser(
    val pushDeeplinkParser: DeeplinkPushProcessor,
)
