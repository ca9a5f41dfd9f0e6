/*
 * Enumerates five challenge states, keeping UNKNOWN apart from NOT_NEEDED.
 */
package com.yandex.passport.internal.ui.bouncer.model

enum class ChallengeStatus {
    UNKNOWN, REQUIRED, PASSED, DENIED, NOT_NEEDED;
}
