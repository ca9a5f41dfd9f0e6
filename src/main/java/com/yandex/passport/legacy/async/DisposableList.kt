package com.yandex.passport.legacy.async

/** The tasks an owner has started, kept so they can be cancelled with it. */
class DisposableList {
    val items: MutableList<AsyncTask> = mutableListOf()
}
