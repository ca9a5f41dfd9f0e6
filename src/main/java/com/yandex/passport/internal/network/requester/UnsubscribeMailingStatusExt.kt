package com.yandex.passport.internal.network.requester

import com.yandex.passport.internal.ui.domik.UnsubscribeMailingStatus

/** The mailing choice is sent only when the screen showed its check box. */
internal val UnsubscribeMailingStatus.isUnsubscribe: Boolean
    get() = this != UnsubscribeMailingStatus.NOT_SHOWED

/** Whether the user ticked "unsubscribe", as the form field's value. */
internal val UnsubscribeMailingStatus.value: String
    get() = (this == UnsubscribeMailingStatus.SHOWED_CHECKED).toString()
