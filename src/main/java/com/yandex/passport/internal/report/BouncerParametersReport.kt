/*
 * Reports the bouncer parameters as one text under bouncer_parameters, using the shared
 * bouncerParametersToString formatter.
 */
package com.yandex.passport.internal.report

import app.bradenix.network.bouncerParametersToString
import com.yandex.passport.internal.ui.bouncer.model.BouncerParameters

internal class BouncerParametersReport(
    bouncerParameters: BouncerParameters?
) : ReportParam {

    /**
     * A null parameters object is reported as the literal text null, because shouldReport is
     * always true.
     */
    override val value: String = bouncerParameters?.bouncerParametersToString() ?: "null"

    override fun shouldReport(): Boolean = true

    override val name: String = "bouncer_parameters"
}
