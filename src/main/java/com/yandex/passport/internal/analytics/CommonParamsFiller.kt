/*
 * Fills a mutable analytics parameter map with fields shared by events: a fixed library version,
 * the environment name under app_signature, and experiment values whose keys are prefixed with
 * experiments_.
 */
package com.yandex.passport.internal.analytics

import com.yandex.passport.internal.AppContextHelper
import com.yandex.passport.internal.flags.experiments.ExperimentsHolder

class CommonParamsFiller(private val experimentsHolder: ExperimentsHolder,
                         private val contextUtils: AppContextHelper
) : (MutableMap<String, String>) -> Unit {

    /**
     * Resolved once, on the first invoke.
     */
    private val appSignature by lazy { contextUtils.environmentName }

    override fun invoke(data: MutableMap<String, String>) {
        with(data) {
            put("am_version", "7.36.1")
            put("app_signature", appSignature)
            putAll(experimentsHolder.asMap("experiments_", null))
        }
    }
}
