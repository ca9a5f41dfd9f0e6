/*
 * Wraps the list of CommandBinder instances used for custom command bindings.
 */
package com.yandex.passport.sloth.dependencies

data class SlothPerformConfiguration(
    val binders: List<CommandBinder>,
)
