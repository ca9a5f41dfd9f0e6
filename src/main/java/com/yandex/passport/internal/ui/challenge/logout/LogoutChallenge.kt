/*
 * Gives the logout challenge's component the ChallengeComponent type, adding no members of its
 * own.
 */
package com.yandex.passport.internal.ui.challenge.logout

import com.yandex.passport.internal.ui.challenge.ChallengeComponent

internal interface LogoutChallenge : ChallengeComponent
