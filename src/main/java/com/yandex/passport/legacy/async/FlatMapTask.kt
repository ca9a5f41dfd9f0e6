package com.yandex.passport.legacy.async

/** Runs the task that [function] makes of [source]'s value. */
class FlatMapTask<A, B>(
    private val source: Task<A>,
    private val upstream: Task<A>,
    private val function: Function<Task<B>, A>,
) : Task<B>() {
    override fun call(): B = function.apply(source.call()).call()
}
