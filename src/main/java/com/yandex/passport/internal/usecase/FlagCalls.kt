package com.yandex.passport.internal.usecase

import com.yandex.passport.internal.flags.BooleanFlag
import com.yandex.passport.internal.flags.FlagResolverChain
import com.yandex.passport.internal.flags.PassportFlags

/*
 * The flags under the names the use cases read them by.
 */

/** Whether [flag] is on, as the chain resolves it. */
internal fun FlagResolverChain.isEnabled(flag: BooleanFlag): Boolean = resolve(flag)

internal val PassportFlags.TURN_MAGICLINK_FOR_ALL: BooleanFlag
    get() = turnMagiclinkForAll

internal val PassportFlags.TURN_AUTH_BY_SMS_CODE_ON: BooleanFlag
    get() = turnAuthBySmsCodeOn

internal val PassportFlags.MAKE_SUBSCRIPTIONS_GREAT_AGAIN: BooleanFlag
    get() = makeSubscriptionsGreatAgain

/** Lite registration in one tap is the superlite registration. */
internal val PassportFlags.LITE_REGISTRATION_ON_ONE_TAP: BooleanFlag
    get() = turnSuperliteRegOn

/** Whether the feature is on, read as a property. */
internal val com.yandex.passport.internal.features.ChildrenInfoFeature.isFeatureEnabled: Boolean
    get() = isFeatureEnabled()
