package com.yandex.passport.internal.ui.common.web

import kotlinx.coroutines.Deferred

/** [WebController.getScope] as Kotlin callers read it: the result the web page completes. */
internal val <D> WebController<D>.scope: Deferred<D?>
    get() = getScope()
