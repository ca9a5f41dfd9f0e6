/*
 * Marker component type for this activity, adding nothing to ChallengeComponent.
 */
package com.yandex.passport.internal.ui.challenge.changecurrent

import com.yandex.passport.internal.ui.challenge.ChallengeComponent

internal interface SetCurrentAccountActivityComponent : ChallengeComponent
