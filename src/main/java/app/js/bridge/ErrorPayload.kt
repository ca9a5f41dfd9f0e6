package app.js.bridge

import com.yandex.go.platform.js_api.models.ErrorCode
import com.yandex.go.platform.js_api.models.JsAuthError
import kotlinx.serialization.json.Json

/**
 * JSON error object for the page: a JsAuthError as it is, any other error as ERROR_UNKNOWN with
 * its message.
 */
internal fun Throwable.errorPayload(): String =
    Json.encodeToString(JsAuthError.serializer(), this as? JsAuthError ?: JsAuthError(ErrorCode.Unknown, message.orEmpty()))
