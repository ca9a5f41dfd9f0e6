/*
 * Gives the sign-in activity its renderer, layout root and wish source.
 */
package com.yandex.passport.internal.ui.bouncer

internal interface BouncerActivityComponent {
    val renderer: BouncerStateRenderer
    val ui: BouncerUi
    val wishSource: BouncerWishSource
}
