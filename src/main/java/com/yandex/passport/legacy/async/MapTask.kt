/*
 * Runs source on the calling thread, then applies function; exceptions from either propagate to
 * the caller.
 */
package com.yandex.passport.legacy.async

/** [source]'s value passed through [function]. */
class MapTask<A, B>(
    private val source: Task<A>,
    private val upstream: Task<A>,
    private val function: Function<B, A>,
) : Task<B>() {
    override fun call(): B = function.apply(source.call())
}
