/*
 * Checks that decoding a manifest JSON gives a resourceMap keyed by each path's file name, where a
 * buildResources entry replaces a resources entry with the same name.
 */
package com.yandex.go.web_cache.models

import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

class WebResourcesManifestTest {

    @Test
    fun fileNamesMapToTheirPathAndBuildResourcesWinOnAClash() {
        val manifest = Json.decodeFromString(
            WebResourcesManifest.serializer(),
            """{"goplatform":{"cache":{"resources":["static/a.js","old/app.css"],"buildResources":["build/app.css"]}}}"""
        )

        // Both lists hold an app.css, and the expected map keeps build/app.css over old/app.css.
        assertEquals(
            mapOf("a.js" to "static/a.js", "app.css" to "build/app.css"),
            manifest.resourceMap
        )
    }
}
