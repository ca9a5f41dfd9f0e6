package com.yandex.passport.sloth.ui

interface SlothUiCallbacks {

    /**
     * An empty interface: implementing it requires no methods.
     */
    interface Callback

}
