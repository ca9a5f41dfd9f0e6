/*
 * toString yields each mode's lowercase value, so Neophonish prints "neophonish".
 */
package com.yandex.passport.internal.ui.domik.webam

enum class WebAmMode(val value: String) {
    Portal("portal"),
    Neophonish("neophonish"),
    Doregish("doregish"),
    Nothing("nothing");

    override fun toString() = value
}
