package com.yandex.passport.internal.ui.bouncer.model

/**
 * Keeps what the sloth page tells the bouncer before the sign-in ends (the phone number the user
 * entered), so the finishing result can carry it.
 */
internal class AdditionalInfoSaver {
    var phoneNumber: String? = null
}
