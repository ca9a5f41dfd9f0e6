/*
 * Checks that ApiEnvironmentRegistry throws RuntimeException instead of returning null. Both maps
 * hold only TEAM_TESTING mapped to null, so PRODUCTION covers a key that is absent and
 * TEAM_TESTING covers a key whose value is null. The backend getters and the frontend getter are
 * each checked.
 */
package com.yandex.passport.internal.network.client

import com.yandex.passport.internal.Environment
import org.junit.Assert.assertThrows
import org.junit.Test

class ApiEnvironmentRegistryTest {

    /** An environment with no client, or one mapped to null, fails instead of handing out null. */
    @Test
    fun environmentWithoutClientThrows() {
        val registry = ApiEnvironmentRegistry(
            mapOf<Environment, BackendClient?>(Environment.TEAM_TESTING to null),
            mapOf<Environment, FrontendClient?>(Environment.TEAM_TESTING to null),
        )
        assertThrows(RuntimeException::class.java) { registry.getBackendClient(Environment.PRODUCTION) }
        assertThrows(RuntimeException::class.java) { registry.getBackend(Environment.TEAM_TESTING) }
        assertThrows(RuntimeException::class.java) { registry.getFrontendClient(Environment.TEAM_TESTING) }
    }
}
