package com.yandex.passport.sloth.command.data

import kotlinx.serialization.Serializable

/**
 * data variable schema for StorePhoneNumber command
 */
@Serializable
data class StorePhoneNumberCommandData(
    val phoneNumber: String,
)
