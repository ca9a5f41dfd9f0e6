package com.yandex.go.utils

import app.platform.LifecycleAwareLazy

/**
 * The lifecycle-aware lazy value, under the name the passport helpers import.
 */
typealias LifecycleAwareLazyDelegate<T> = LifecycleAwareLazy<T>
