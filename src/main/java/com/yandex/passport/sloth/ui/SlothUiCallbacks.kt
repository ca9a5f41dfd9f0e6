package com.yandex.passport.sloth.ui

interface SlothUiCallbacks {

    /** The screen of this component, built once. */
    val screen: Screen

    /**
     * Builds the component once its dependencies are set.
     */
    interface Callback : SlothUi.Callbacks

}
