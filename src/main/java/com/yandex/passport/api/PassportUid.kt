package com.yandex.passport.api

/**
 * The name the public API gives [Uid].
 */
public typealias PassportUid = Uid
