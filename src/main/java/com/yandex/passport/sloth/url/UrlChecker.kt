/*
 * Keeps a EULA checker and a RedirectChecker together with the set of verdicts a URL check can
 * give.
 */
package com.yandex.passport.sloth.url

import com.yandex.passport.sloth.dependencies.EulaUrlChecker

class UrlChecker(
    private val eulaUrlChecker: EulaUrlChecker,
    private val redirectChecker: RedirectChecker,
) {

    /**
     * Beyond allowing or blocking, a URL can map to a redirect command, or be opened outside with
     * or without cancelling.
     */
    enum class Verdict {
        ALLOWED,
        REDIRECT_COMMAND,
        BLOCKED,
        EXTERNAL,
        EXTERNAL_AND_CANCEL,
    }

    companion object {
        @Deprecated("is used only in sms code breaking")
        private val trustedUrlRegex = Regex("^(?:passport(?:-rc|-test|)?|oauth(?:-rc|-test|)|social)\\.yandex(?:-team)?\\.(?:ru|az|com\\.am|com\\.ge|co\\.il|kg|lv|lt|md|tj|tm|uz|fr|ee|ua|by|kz|com|com\\.tr)$")
    }
}
