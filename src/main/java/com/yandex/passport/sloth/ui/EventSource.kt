package com.yandex.passport.sloth.ui

interface EventSource {
    val events: r.a.x2.t_2<NetworkStatus>
}
