/*
 * Resolves flags from a string-to-string map held through MapStorageDelegate, which converts the
 * map to and from bytes with the JSON encoder and decoder below.
 */
package com.yandex.passport.internal.flags

import com.yandex.passport.internal.network.backend.ErrorResponseJson
import com.yandex.passport.internal.util.storage.MapStorageDelegate
import com.yandex.passport.internal.util.storage.PersistableMap
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString

class FeatureFlagResolver : FlagResolverChain.Resolver {

    private val featureFlagValues: PersistableMap<String, String?> by MapStorageDelegate(
        FeatureFlagEncoder,
        FeatureFlagDecoder
    )

    override fun <T> resolve(flag: FeatureFlag<T>): T? {
        // A missing key and a key stored with a null value both give null, so the chain moves on
        // to the next resolver.
        val backendValue = featureFlagValues[flag.key]
        return if (backendValue != null) {
            flag.parseValue(backendValue)
        } else {
            null
        }
    }

    object FeatureFlagEncoder : (Map<String, String?>) -> ByteArray {
        override fun invoke(map: Map<String, String?>): ByteArray {
            return ErrorResponseJson.json.encodeToString(map)
                .toByteArray(Charsets.UTF_8)
        }
    }

    object FeatureFlagDecoder : (ByteArray) -> Map<String, String?> {
        override fun invoke(bytes: ByteArray): Map<String, String?> {
            // Inverse of FeatureFlagEncoder: turns UTF-8 bytes holding a JSON object of strings or
            // nulls back into the map.
            return ErrorResponseJson.json.decodeFromString(bytes.toString(Charsets.UTF_8))
        }
    }
}
