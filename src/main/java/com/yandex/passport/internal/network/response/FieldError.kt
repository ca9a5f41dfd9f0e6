package com.yandex.passport.internal.network.response

/**
 * How much the backend needs one field at lite registration, by the code it sends.
 */
enum class FieldError(val code: String) {
    REQUIRED("required"),
    OPTIONAL("optional"),
    NOT_USED("not_used"),
}
