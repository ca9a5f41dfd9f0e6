/*
 * Handles a chosen social configuration: it reports the start of social auth with the provider's
 * analytics name, switches the reporter's flow to social, then asks the domik router to start
 * social authorization.
 */
package com.yandex.passport.internal.ui.domik.identifier

import com.yandex.passport.internal.SocialConfiguration
import com.yandex.passport.internal.analytics.AuthFlowEvent
import com.yandex.passport.internal.analytics.DomikStatefulReporter
import com.yandex.passport.internal.analytics.SocialProviderAnalytics
import java.util.Collections

internal class SocialConfigurationListener(
    private val fragment: IdentifierFragment,
) : (SocialConfiguration) -> Unit {
    override fun invoke(configuration: SocialConfiguration) {
        // The second argument to providerName is true for any configuration type other than
        // SOCIAL, so the reported name depends on both code and type.
        fragment.statefulReporter.reportScreenEvent(DomikStatefulReporter.Screen.IDENTIFIER, DomikStatefulReporter.Event.SOCIAL_AUTH_START, Collections.singletonMap("provider", SocialProviderAnalytics.providerName(configuration.providerCode, configuration.type != SocialConfiguration.ConfigurationType.SOCIAL))) // ktlint-disable max-line-length
        fragment.statefulReporter.setAuthFlow(AuthFlowEvent.social)
        fragment.domikComponent.getDomikRouter().startSocialAuth(true, configuration, true, null)
    }
}
