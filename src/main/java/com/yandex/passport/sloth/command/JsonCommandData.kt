package com.yandex.passport.sloth.command

/**
 * The name some performers give [JSONObjectResult].
 */
typealias JsonCommandData = JSONObjectResult
