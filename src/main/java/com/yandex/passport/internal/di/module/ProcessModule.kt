package com.yandex.passport.internal.di.module

/**
 * Declares no members; the component hands it to the factories of the database bindings.
 */
internal class ProcessModule
