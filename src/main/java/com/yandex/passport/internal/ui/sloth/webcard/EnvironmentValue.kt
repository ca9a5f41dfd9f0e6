package com.yandex.passport.internal.ui.sloth.webcard

import com.yandex.passport.internal.Environment

/** The integer of the environment, as the web card puts it in the web view's "environment" extra. */
internal val Environment.value: Int get() = integer
