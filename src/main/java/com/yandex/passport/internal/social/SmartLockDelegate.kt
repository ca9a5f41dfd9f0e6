package com.yandex.passport.internal.social

/**
 * Smart Lock for the sign-in screens: reads the saved credentials of the device's accounts and
 * saves those of a finished sign-in, as a [SocialAuthHandler].
 */
interface SmartLockDelegate : SocialAuthHandler
