/*
 * Marker component type for this activity, adding nothing to ChallengeComponent.
 */
package com.yandex.passport.internal.ui.challenge.delete

import com.yandex.passport.internal.ui.challenge.ChallengeComponent

internal interface DeleteForeverActivityComponent : ChallengeComponent
