/*
 * Gives each pin code kind a fixed string in value. The strings are set per constant, so renaming
 * a constant leaves its value unchanged.
 */
package com.yandex.passport.api

public enum class PinCodeType(public val value: String) {

    YANGO_PAY_PIN_CODE(value = "yango_pay_pin_code"),

    DISK_PIN_CODE(value = "disk_pin_code"),

    MAIL_PIN_CODE(value = "mail_pin_code"),

    DIRECT_PIN_CODE(value = "direct_pin_code"),

    INVEST_PIN_CODE(value = "invest_pin_code"),

    BANK_PIN_CODE(value = "bank_pin_code"),

    BANK_PIN_CODE_V2(value = "bank_pin_code_v2"),

    /**
     * Unlike most other constants, this value does not repeat the constant's name in lowercase.
     */
    GIMAP_TRACK(value = "generic_imap_settings"),

    MAILISH_SOCIAL_CODE(value = "mailish_social_code")
}
