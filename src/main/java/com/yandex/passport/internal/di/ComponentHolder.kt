package com.yandex.passport.internal.di

/**
 * The holder of the process-wide component, under the name some screens call it by.
 */
typealias ComponentHolder = DependencyContainer
