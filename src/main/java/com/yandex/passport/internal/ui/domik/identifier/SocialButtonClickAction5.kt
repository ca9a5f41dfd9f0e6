/*
 * Suspend click action passing the fifth fixed configuration of SocialButtonsHolder to its
 * callback on each invocation.
 */
package com.yandex.passport.internal.ui.domik.identifier

import com.yandex.passport.internal.SocialConfiguration

internal class SocialButtonClickAction5(
    private val callback: Function1<SocialConfiguration, Unit>,
) : suspend () -> Unit {
    override suspend fun invoke() = callback(SocialButtonsHolder.SOCIAL_TWITTER)
}
