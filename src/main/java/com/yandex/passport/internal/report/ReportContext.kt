/*
 * Bundles the experiment and app-context helpers used when building reports.
 */
package com.yandex.passport.internal.report

import com.yandex.passport.internal.AppContextHelper
import com.yandex.passport.internal.flags.experiments.ExperimentsHolder

internal class ReportContext(
    val experimentsHolder: ExperimentsHolder,
    val contextUtils: AppContextHelper
) {
    /**
     * This holds a Lazy object, so callers read .value, and the environment name is fetched from
     * the helper once, on first access.
     */
    val lazyName = lazy { contextUtils.environmentName }
}
