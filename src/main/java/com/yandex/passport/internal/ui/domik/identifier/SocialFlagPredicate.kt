/*
 * Resolves a flag through the holder's resolver chain and casts the result, so a non-Boolean
 * result throws.
 */
package com.yandex.passport.internal.ui.domik.identifier

import com.yandex.passport.internal.flags.Flag

internal class SocialFlagPredicate(
    private val socialButtonsHolder: SocialButtonsHolder,
) : (Flag) -> Boolean {
    override fun invoke(flag: Flag): Boolean = socialButtonsHolder.flagResolverChain.resolve(flag) as Boolean
}
