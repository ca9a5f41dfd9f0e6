package com.yandex.passport.internal.ui.bouncer.roundabout.items

import com.yandex.passport.common.resources.StringResource

/** The text of the string resource [resId]. */
internal fun StringResource.CREATOR.getString(resId: Int): String = StringResource(resId).getString()
