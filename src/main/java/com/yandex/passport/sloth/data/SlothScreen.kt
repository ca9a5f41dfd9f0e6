package com.yandex.passport.sloth.data

/**
 * The web screen a sloth session opens; [value] is its name in analytics ("mode").
 */
enum class SlothScreen(val value: String) {
    Registration("registration"),
    Login("login"),
    PhoneConfirm("phoneconfirm"),
    Turbo("turbo"),
    Phonish("phonish"),
    Relogin("relogin"),
    AuthSdk("authsdk"),
    AuthQr("authqr"),
    AuthQrWithoutQr("authqrwithoutqr"),
    UserMenu("usermenu"),
    Upgrade("upgrade"),
    Bear("bear"),
    WebUrlPush("weburlpush"),
}
