/*
 * Configures a Json builder so it accepts lenient, non-strict input.
 */
package app.platform.prefs

import kotlinx.serialization.json.JsonBuilder

object JsonSettings : Function1<JsonBuilder, Unit> {
    override fun invoke(json: JsonBuilder) {
        json.isLenient = true
    }
}
