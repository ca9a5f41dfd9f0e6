package com.yandex.passport.internal.di.module

/**
 * Declares no members; the component hands it to the factories of the common bindings.
 */
internal class CommonModule
