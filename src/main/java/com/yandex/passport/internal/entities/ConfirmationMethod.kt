/*
 * Lists three confirmation methods; toString gives their lowercase value, e.g. BY_SMS gives
 * by_sms.
 */
package com.yandex.passport.internal.entities

internal enum class ConfirmationMethod(val value: String) {
    BY_CALL("by_call"),
    BY_FLASH_CALL("by_flash_call"),
    BY_SMS("by_sms");

    override fun toString() = value
}
