package com.yandex.passport.internal.entities

/**
 * Result of checking a client phone number and which call kinds it allows.
 */
data class PhoneNumberValidationResult(
    /**
     * Нормальзованный телефон клиента
     */
    val formattedPhoneNumber: String,

    /**
     * Телефон клиента подходит для звонка.
     */
    val validForCall: Boolean,

    /**
     * Телефон клиента подходит для флеш-колла.
     */
    val validForFlashCall: Boolean
)
