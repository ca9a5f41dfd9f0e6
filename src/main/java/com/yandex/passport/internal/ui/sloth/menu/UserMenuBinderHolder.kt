/*
 * Holds a single UserMenuCommandRouter, exposed as userMenuSlothPerformBinder.
 */
package com.yandex.passport.internal.ui.sloth.menu

internal class UserMenuBinderHolder(val userMenuSlothPerformBinder: UserMenuCommandRouter)
