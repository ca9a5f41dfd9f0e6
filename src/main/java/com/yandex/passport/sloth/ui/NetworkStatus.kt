package com.yandex.passport.sloth.ui

/**
 * Whether the device has a working network connection.
 */
enum class NetworkStatus {
    Connected,
    Disconnected,
}
