/*
 * Suspending source of extra web parameters and a possibly absent Uuid.
 */
package com.yandex.passport.sloth.dependencies

import com.yandex.passport.common.value.Uuid

interface WebParamsProvider {
    suspend fun getWebParams(): Map<String, String>
    suspend fun getUuid(): Uuid?
}
