package com.yandex.passport.sloth.data

/**
 * The kind of registration the web screens offer; [value] is its name in analytics ("reg_type").
 */
enum class RegistrationType(val value: String) {
    Portal("portal"),
    Neophonish("neophonish"),
    Doregish("doregish"),
    Nothing("nothing"),
}
