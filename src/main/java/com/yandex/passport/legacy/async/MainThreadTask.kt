package com.yandex.passport.legacy.async

/** A [TaskRunner]: [task] runs in the background, its outcome is delivered on the main thread. */
class MainThreadTask<T>(task: Task<T>) : TaskRunner<T>(task)
