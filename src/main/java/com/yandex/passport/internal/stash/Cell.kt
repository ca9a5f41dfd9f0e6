package com.yandex.passport.internal.stash

/**
 * A named slot of an account's [Stash]; [key] is the storage key. The public cells keep the keys
 * of [com.yandex.passport.api.PinCodeType].
 */
enum class Cell(val key: String) {
    YANGO_PAY_PIN_CODE("yango_pay_pin_code"),
    DISK_PIN_CODE("disk_pin_code"),
    MAIL_PIN_CODE("mail_pin_code"),
    DIRECT_PIN_CODE("direct_pin_code"),
    INVEST_PIN_CODE("invest_pin_code"),
    BANK_PIN_CODE("bank_pin_code"),
    BANK_PIN_CODE_V2("bank_pin_code_v2"),
    GIMAP_TRACK("generic_imap_settings"),
    MAILISH_SOCIAL_CODE("mailish_social_code"),
    UPGRADE_STATUS("upgrade_status"),
    UPGRADE_POSTPONED_AT("upgrade_postponed_at"),
    /** The account's linkage, as [com.yandex.passport.internal.AccountPermissions.serialize] writes it. */
    LINKAGE("linkage");

    companion object {
        fun fromName(name: String): Cell? = values().firstOrNull { it.name == name }

        fun fromValue(value: String): Cell? = values().firstOrNull { it.key == value }
    }
}
