/*
 * Reports one experiment's value under a name built from the experiment, so foo gives
 * experiments_foo.
 */
package com.yandex.passport.internal.report

class ExperimentReport(experiment: String, experimentValue: Any?) : ReportParam {

    override val name: String = "experiments_$experiment"

    /**
     * A null value is reported as the text null.
     */
    override val value: String = experimentValue.toString()

    override fun shouldReport(): Boolean = true
}
