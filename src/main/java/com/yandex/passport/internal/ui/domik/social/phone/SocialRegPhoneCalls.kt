package com.yandex.passport.internal.ui.domik.social.phone

import com.yandex.passport.internal.ui.base.BackStackRecord
import java.util.concurrent.Callable

/**
 * A screen record in the form the social registration's phone step builds it: the screen's
 * factory, its tag, whether it is a root screen and its flags.
 */
internal fun BackStackRecord(
    fragmentConstructor: Callable<*>,
    string: String,
    addToBackStack: Boolean,
    popRelatedFragmentCount: Int,
): BackStackRecord = com.yandex.passport.internal.ui.base.BackStackRecord(
    fragmentConstructor, string, addToBackStack, popRelatedFragmentCount
)
