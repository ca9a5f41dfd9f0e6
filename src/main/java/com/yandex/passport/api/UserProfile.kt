package com.yandex.passport.api

/**
 * The user's profile data of an account: the phone to bind and how the screens show it.
 */
public interface UserProfile {
    public val theme: Theme
    public val uid: Uid
    public val phoneNumber: String?
    public val isPhoneEditable: Boolean
    public val webAmProperties: Capabilities?

    /**
     * The form a builder of the profile takes.
     */
    public interface Standard : UserProfile
}
