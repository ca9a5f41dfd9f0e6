/*
 * Bundles the validator and analytics that PushSink uses to check and track push deeplinks.
 */
package app.push.deeplink

import c.b.d.r.deeplink.DeeplinkAnalytics
import c.b.d.r.deeplink.DeeplinkValidator

class DeeplinkPushProcessor internal constructor(
    internal val deeplinkValidator: DeeplinkValidator,
    internal val deeplinkHandlerAnalytics: DeeplinkAnalytics,
)
