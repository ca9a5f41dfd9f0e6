package com.yandex.passport.internal.ui.domik.base

/**
 * The name the sign-in view models extend [BaseDomikViewModel] under; it adds nothing.
 */
abstract class BaseDomikFragment2 : BaseDomikViewModel()
