/*
 * Exposes the challenge screen's UI and the web view fragment it hosts.
 */
package com.yandex.passport.internal.ui.challenge

import com.yandex.passport.internal.ui.common.web.WebViewFragment

internal interface ChallengeComponent {

    val ui: ChallengeUi

    val webSlab: WebViewFragment
}
