/*
 * Checks how JsCommandParser builds a JsCommand from a decoded request. The command method decides
 * which type the request's data is decoded into, and methods without a payload get Unit. Each
 * request is built from a fixed envelope by decoding it with the parser's own json, so the
 * envelope passes through the same decoding rules as real requests.
 */
package com.yandex.passport.sloth.command

import com.yandex.passport.sloth.command.data.ReadyData
import com.yandex.passport.sloth.command.data.SetPopupSizeData
import kotlinx.serialization.decodeFromString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class JsCommandParserTest {

    private val parser = JsCommandParser()

    private fun request(data: String?): JsCommandParser.JsRequest {
        // The data text is inserted raw, so passing null gives a JSON null rather than a missing
        // key.
        return parser.json.decodeFromString("""{"version":1,"message":"m","requestId":"r1","data":$data}""")
    }

    @Test
    fun payloadIsDecodedIntoTheMethodsDataType() {
        // ReadyData has no "extra" field, yet decoding succeeds, so the parser's json skips
        // unknown keys.
        val ready = parser.parseCommand(CommandMethod.READY, request("""{"status":"ok","extra":1}"""))
        assertEquals(JsCommand(CommandMethod.READY, "r1", ReadyData("ok")), ready)

        val popup = parser.parseCommand(CommandMethod.SET_POPUP_SIZE, request("""{"mode":"fullscreen","animate":true}"""))
        assertEquals(SetPopupSizeData(mode = "fullscreen", animate = true), popup.data)
    }

    @Test
    fun methodsWithoutPayloadIgnoreTheData() {
        // CLOSE yields Unit whatever the data holds.
        assertEquals(Unit, parser.parseCommand(CommandMethod.CLOSE, request("""{"x":1}""")).data)
    }

    @Test
    fun payloadMethodWithoutDataFails() {
        // A JSON null where READY expects a payload must fail with IllegalArgumentException, which
        // runCatching captures.
        val result = runCatching { parser.parseCommand(CommandMethod.READY, request(null)) }
        assertTrue(result.exceptionOrNull() is IllegalArgumentException)
    }
}
