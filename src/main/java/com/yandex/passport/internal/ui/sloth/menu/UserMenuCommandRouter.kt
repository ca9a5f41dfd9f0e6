/*
 * Maps sloth command methods to handlers for the user menu screen: only
 * USER_MENU__FINISH_WITH_ITEM resolves to the injected FinishWithItemCommandPerformer, and every
 * other method yields null.
 */
package com.yandex.passport.internal.ui.sloth.menu

import com.yandex.passport.internal.sloth.performers.usermenu.FinishWithItemCommandPerformer
import com.yandex.passport.sloth.command.CommandMethod
import com.yandex.passport.sloth.command.ParamCommand
import com.yandex.passport.sloth.dependencies.CommandBinder

internal class UserMenuCommandRouter(
    private val finishWithItemCommandPerformer: FinishWithItemCommandPerformer,
) : CommandBinder {

    override fun <D> createCommandBinding(method: CommandMethod): ParamCommand<D>? {
        val performer =
            when (method) {
                // User menu
                CommandMethod.USER_MENU__FINISH_WITH_ITEM -> finishWithItemCommandPerformer
                else -> null
            }
        // The unchecked cast requires the caller's D to match the performer's parameter type; a
        // null performer stays null.
        @Suppress("UNCHECKED_CAST")
        return performer as ParamCommand<D>?
    }
}
