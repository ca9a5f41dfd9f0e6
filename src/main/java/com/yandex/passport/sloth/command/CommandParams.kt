package com.yandex.passport.sloth.command

/**
 * The name createCommandParams gives [MapResult].
 */
typealias CommandParams = MapResult
