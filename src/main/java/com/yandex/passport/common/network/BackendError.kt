package com.yandex.passport.common.network

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * An error code of the passport backend; [code] is its text in responses and its string form.
 * Codes the app does not act on decode as UNKNOWN.
 */
@Serializable(with = BackendError.Serializer::class)
enum class BackendError(val code: String) {
    CAPTCHA_REQUIRED("captcha.required"),
    INVALID_GRANT("invalid_grant"),
    OAUTH_TOKEN_INVALID("oauth_token.invalid"),
    OTD_EMPTY("rfc_otp.empty"),
    RFC_OTD_INVALID("rfc_otp.invalid"),
    PHONE_NUMBER_ALREADY_CONFIRMED_ERROR("phone_number.already_confirmed"),
    // A number the registration's validation refuses, and a wrong code from an SMS.
    PHONE_NUMBER_INVALID("phone_number.invalid"),
    CODE_INVALID("code.invalid"),
    // A login the registration's check finds taken.
    LOGIN_NOT_AVAILABLE("login.not_available"),
    // The password screen shows these three on its own field.
    PASSWORD_NOT_MATCHED("password.not_matched"),
    PASSWORD_EMPTY("password.empty"),
    ACTION_REQUIRED_EXTERNAL_OR_NATIVE("action.required_external_or_native"),
    UNKNOWN("unknown");

    override fun toString(): String = code

    object Serializer : KSerializer<BackendError> {
        override val descriptor: SerialDescriptor =
            PrimitiveSerialDescriptor("com.yandex.passport.common.network.BackendError", PrimitiveKind.STRING)

        override fun deserialize(decoder: Decoder): BackendError {
            val code = decoder.decodeString()
            return entries.firstOrNull { it.code == code } ?: UNKNOWN
        }

        override fun serialize(encoder: Encoder, value: BackendError) {
            encoder.encodeString(value.code)
        }
    }
}
