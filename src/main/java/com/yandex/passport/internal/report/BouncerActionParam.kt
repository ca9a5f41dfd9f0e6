/*
 * Reports which BouncerAction occurred as "bouncer_action", using the runtime class's JVM name, so
 * nested classes appear with a "$" separator.
 */
package com.yandex.passport.internal.report

import com.yandex.passport.internal.ui.bouncer.model.BouncerAction

internal class BouncerActionParam(action: BouncerAction) : ReportParam {
    override val name: String = "bouncer_action"
    override val value: String = action.javaClass.name

    override fun shouldReport(): Boolean {
        return true
    }
}
