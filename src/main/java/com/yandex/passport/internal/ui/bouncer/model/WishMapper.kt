package com.yandex.passport.internal.ui.bouncer.model

/** The bouncer's wish mapper: the model takes [ReportingMiddleware] under this name. */
internal typealias WishMapper = ReportingMiddleware
