/*
 * Bundles the user-menu activity with its UserMenuProperties, exposing both as plain JVM fields.
 */
package com.yandex.passport.internal.ui.sloth.menu

import com.yandex.passport.internal.properties.UserMenuProperties

internal class UserMenuDependencies(
    @JvmField val userMenuActivity: UserMenuActivity,
    @JvmField val userMenuProperties: UserMenuProperties
)
