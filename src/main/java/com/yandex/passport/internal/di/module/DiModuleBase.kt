/*
 * Declares an open class with no members, so it can be subclassed.
 */
package com.yandex.passport.internal.di.module

internal open class DiModuleBase
