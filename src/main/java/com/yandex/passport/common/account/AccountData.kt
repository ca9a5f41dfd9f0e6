package com.yandex.passport.common.account

/**
 * The passport environment an account lives in, as common code sees it; [integer] is the
 * environment's number, the same as the internal environment's.
 */
enum class AccountData(val integer: Int) {
    PRODUCTION(1),
    TEAM_PRODUCTION(2),
    TESTING(3),
    TEAM_TESTING(4),
    RC(5),
}
