package com.yandex.passport.sloth.dependencies

import com.yandex.passport.sloth.command.CommandMethod
import com.yandex.passport.sloth.command.ParamCommand

/**
 * Provides bindings for custom commands.
 */
interface CommandBinder {
    /**
     * Create binding for incoming [method].
     */
    fun <D> createCommandBinding(method: CommandMethod): ParamCommand<D>?
}
