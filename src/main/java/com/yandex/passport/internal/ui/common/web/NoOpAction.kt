/*
 * A Function0 whose invoke does nothing.
 */
package com.yandex.passport.internal.ui.common.web

object NoOpAction : Function0<Unit> {

    override fun invoke() {
    }
}
