/*
 * Tests decoding NetworkResult from a flat JSON body whose status field picks either a success
 * holding Data or a failure holding Errors. It also checks that mapResult transforms only
 * successes.
 */
package com.yandex.passport.common.network

import com.yandex.passport.common.network.NetworkResult.NetworkResultFailure
import com.yandex.passport.common.network.NetworkResult.NetworkResultSuccess
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class NetworkResultTest {

    @Serializable
    data class Data(val token: String)

    @Serializable
    data class Errors(val errors: List<String>)

    /**
     * Extra keys in a body are skipped rather than failing the decode.
     */
    private val json = Json { ignoreUnknownKeys = true }

    private fun decode(body: String): NetworkResult<Data, Errors> = json.decodeFromString(body)

    @Test
    fun statusPicksTheDecodedBranch() {
        val success = decode("""{"status":"ok","token":"t1"}""")
        assertEquals(Data("t1"), (success as NetworkResultSuccess).value)

        val failure = decode("""{"status":"error","errors":["oauth_token.invalid"]}""")
        assertEquals(listOf("oauth_token.invalid"), (failure as NetworkResultFailure).error.errors)
    }

    @Test
    fun unknownOrMissingStatusFailsToDecode() {
        // A body without status fits neither branch, so decoding throws.
        val failed = runCatching { decode("""{"token":"t1"}""") }
        assertTrue(failed.isFailure)
    }

    @Test
    fun mapResultMapsOnlySuccess() {
        val mapped = decode("""{"status":"ok","token":"t1"}""").mapResult { it.token.length }
        // The token t1 has length 2.
        assertEquals(2, (mapped as NetworkResultSuccess).value)

        val failure = decode("""{"status":"error","errors":[]}""")
        // A failure comes back as the very same instance, not a rebuilt one.
        assertSame(failure, failure.mapResult { it.token.length })
    }
}
