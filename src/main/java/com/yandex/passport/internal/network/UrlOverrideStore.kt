/*
 * Holds URL overrides keyed by service type and environment, exposing them unchanged as endpoints
 * and normalizing one entry on lookup.
 */
package com.yandex.passport.internal.network

import com.yandex.passport.api.EndpointMap
import com.yandex.passport.api.Numbered
import com.yandex.passport.api.ServiceType
import com.yandex.passport.common.url.CommonUrl

/**
 * URL overrides keyed by service type and environment.
 */
class UrlOverrideStore(
    private val overrides: Map<Pair<ServiceType, Numbered>, String>,
) : EndpointMap {

    override val endpoints: Map<Pair<ServiceType, Numbered>, String>
        get() = overrides

    fun resolveOverride(spec: Pair<ServiceType, Numbered>): String? {
        // Blank entries count as missing; a value without :// gets https prepended, and one
        // failing CommonUrl validation yields null, so callers fall back to their next source.
        val override = overrides[spec]?.takeIf { it.isNotBlank() }
            ?.let {
                if (it.contains("://")) {
                    it
                } else "https://$it"
            }
            ?.let {
                CommonUrl(it).takeIf { url -> url.isValid() }?.urlString
            }

        return override
    }

    companion object
}
