package com.yandex.passport.internal.ui.domik

import com.yandex.passport.internal.flags.FeatureFlag
import com.yandex.passport.internal.flags.FlagResolverChain

/** The value of [flag], as the sign-in screens read it: `flagRepository[flag]`. */
internal operator fun <T> FlagResolverChain.get(flag: FeatureFlag<T>): T = resolve(flag)

/** Whether the on/off [flag] is on, as the sign-in screens ask it. */
internal fun FlagResolverChain.isEnabled(flag: FeatureFlag<Boolean>): Boolean = resolve(flag)
