/*
 * Resolves the client credentials for an environment. Credentials configured in the properties for
 * that environment take precedence. Otherwise a built-in StaticCredentials with an encrypted id
 * and secret is returned. RC and PRODUCTION share one built-in pair, and any environment without a
 * configured entry or a built-in branch throws IllegalArgumentException.
 */
package com.yandex.passport.internal.credentials

import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.PassportCredentials
import com.yandex.passport.internal.properties.PassportProperties

class CredentialsProvider(private val properties: PassportProperties) {
    /**
     * Because the configured map is checked first, an environment missing from the when below
     * still succeeds if the properties map it.
     */
    fun getCredentials(environment: Environment): PassportCredentials {
        // Built-in encrypted credentials are used when none are configured for the environment
        return properties.credentialsByEnvironment[environment]
            ?: when (environment) {
                Environment.TEAM_PRODUCTION -> StaticCredentials(
                    encryptedId = "0Bq1GdKTvs3bW5K4hyTZqKLDqiRQCxIOYPkslQWQTF+xkOoYmSo2leSvphu6RUu7",
                    encryptedSecret = "jUy+IriOzS5qErnojdoK+lapyugOeQuGoh3b76HNNo/1abMto/z0mHWAAwZn8JIH"
                )

                Environment.TEAM_TESTING -> StaticCredentials(
                    encryptedId = "jR7jHtedspuBDcWwhyzXr+A3fH9NCkmIYIZDJhzdjkmVJOK45TpuMjtfPn/sK7Rj",
                    encryptedSecret = "iU/eUpTJ3EdWTol6msIFgYOUoQJ3pzSnAL+VCgm7FTgx3Hk/slKXuA+/ELIcSsBj"
                )

                // RC has no pair of its own and gets the same built-in credentials as PRODUCTION.
                Environment.RC,
                Environment.PRODUCTION -> StaticCredentials(
                    encryptedId = "ixnjS4SWsp6DD8fshySJ/ClWdh38gE/8EyyCvNaD+qEPmlANxFG2IvCpi9PDzl/E",
                    encryptedSecret = "iU22HYpAkbcAJLV6lf7Rn88TkDyl3p75/4+lBDT44hOpil36erxpPGmkTrRmttym"
                )

                Environment.TESTING -> StaticCredentials(
                    encryptedId = "30iwH9LBts7aWsa+h3jW+Pw2Nhffr9+OKE6kZUd3myxUewFcIBLQ/nPv9h9McIAP",
                    encryptedSecret = "3xG+FMWbiixHYFg0z0/I+1BkFIKCfkpwGRwL0uuZ7sxAc2I+CTGo7OY80zvM16j0"
                )

                else -> throw IllegalArgumentException("Unknown environment $environment")
            }
    }
}
