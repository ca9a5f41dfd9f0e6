package com.yandex.passport.sloth.command

/**
 * The name some binders give [ParamCommand].
 */
typealias JsExternalCommandPerformer<D> = ParamCommand<D>
