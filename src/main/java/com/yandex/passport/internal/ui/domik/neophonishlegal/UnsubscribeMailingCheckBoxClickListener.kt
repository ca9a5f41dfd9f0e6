package com.yandex.passport.internal.ui.domik.neophonishlegal

/** The name the legal screen gives [UnsubscribeCheckBoxClickListener], its "next" click listener. */
internal typealias UnsubscribeMailingCheckBoxClickListener = UnsubscribeCheckBoxClickListener
