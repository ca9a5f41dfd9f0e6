/*
 * Decodes a JS bridge request into a JsCommand whose payload type depends on the CommandMethod
 * ordinal. JsRequest keeps its data field as raw JSON text through JsonStringSerializer.
 * parseCommand then decodes that text into the data class for the method, or uses Unit for methods
 * that take no payload. The resulting JsCommand is what JsCommandInterpreter.performJsCommand
 * executes, so the ordinal lists here and there must agree with the order of CommandMethod.
 */
package com.yandex.passport.sloth.command

import com.yandex.passport.sloth.command.data.ConditionsData
import com.yandex.passport.sloth.command.data.FinishWithItemData
import com.yandex.passport.sloth.command.data.FinishWithUrlData
import com.yandex.passport.sloth.command.data.GetCustomEulaStringsData
import com.yandex.passport.sloth.command.data.GetOtpData
import com.yandex.passport.sloth.command.data.GetXTokenClientIdData
import com.yandex.passport.sloth.command.data.ReadyData
import com.yandex.passport.sloth.command.data.SamlSsoAuthData
import com.yandex.passport.sloth.command.data.SaveLoginCredentialsData
import com.yandex.passport.sloth.command.data.SetPopupSizeData
import com.yandex.passport.sloth.command.data.SocialAuthData
import com.yandex.passport.sloth.command.data.StorePhoneNumberCommandData
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.JsonTransformingSerializer

class JsCommandParser {

    /**
     * isLenient accepts loosely quoted JSON, and ignoreUnknownKeys lets payloads carry fields the
     * data classes do not declare, instead of failing the decode.
     */
    val json = Json { isLenient = true; ignoreUnknownKeys = true }

    fun parseCommand(method: CommandMethod, request: JsRequest): JsCommand<*> {
        // Branches follow the declaration order of CommandMethod
        val data: Any? = when (method.ordinal) {
            // These methods ignore request.data entirely, so a null or malformed payload is
            // accepted for them.
            0, 2, 3, 4, 6, 8, 9, 10, 12, 13, 18, 19, 20 -> Unit

            1 -> {
                // For each payload method, null data throws IllegalArgumentException with this
                // message. Malformed JSON makes decodeFromString throw. Any ordinal that is not
                // listed hits the else branch and throws NoWhenBranchMatchedException.
                json.decodeFromString<GetXTokenClientIdData>(requireNotNull(request.data) { "data must be not null" })
            }

            5 -> {
                json.decodeFromString<SamlSsoAuthData>(requireNotNull(request.data) { "data must be not null" })
            }

            7 -> {
                json.decodeFromString<SocialAuthData>(requireNotNull(request.data) { "data must be not null" })
            }

            11 -> {
                json.decodeFromString<StorePhoneNumberCommandData>(requireNotNull(request.data) { "data must be not null" })
            }

            14 -> {
                json.decodeFromString<ReadyData>(requireNotNull(request.data) { "data must be not null" })
            }

            15 -> {
                json.decodeFromString<GetCustomEulaStringsData>(requireNotNull(request.data) { "data must be not null" })
            }

            16 -> json.decodeFromString<SaveLoginCredentialsData>(
                requireNotNull(request.data) { "data must be not null" }
            )

            17 -> json.decodeFromString<ConditionsData>(
                requireNotNull(request.data) { "data must be not null" }
            )

            21 -> json.decodeFromString<SetPopupSizeData>(
                requireNotNull(request.data) { "data must be not null" }
            )

            22 -> {
                json.decodeFromString<GetOtpData>(requireNotNull(request.data) { "data must be not null" })
            }

            23 -> {
                json.decodeFromString<FinishWithUrlData>(requireNotNull(request.data) { "data must be not null" })
            }

            24 -> {
                json.decodeFromString<FinishWithItemData>(requireNotNull(request.data) { "data must be not null" })
            }

            else -> throw NoWhenBranchMatchedException()
        }
        // The requestId is carried through so the response can be routed back to the same request.
        return JsCommand(method, request.requestId, data)
    }

    /**
     * The outer request envelope. Only data is re-serialized; the other fields are read normally.
     */
    @Serializable
    data class JsRequest(
        val version: Int,
        val message: String,
        val requestId: String,
        @Serializable(with = JsonStringSerializer::class) val data: String?
    )

    /**
     * Turns whatever JSON sits under data back into its text, so that parseCommand can decode it
     * later with the right type. For example, {"data":{"a":1}} yields the string {"a":1}.
     */
    object JsonStringSerializer : JsonTransformingSerializer<String>(String.serializer()) {
        override fun transformDeserialize(element: JsonElement): JsonElement {
            // The element's JSON text is wrapped as a string primitive, which String.serializer()
            // can then read.
            return JsonPrimitive(element.toString())
        }
    }
}
