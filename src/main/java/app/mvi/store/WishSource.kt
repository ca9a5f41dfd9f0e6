/*
 * Declares a provider of a flow of wishes.
 */
package app.mvi.store

import kotlinx.coroutines.flow.Flow

interface WishSource<W> {
    fun getWishes(): Flow<W>
}
