/*
 * Holds a StorageHolder in a plain wrapper that adds no behaviour.
 */
package app.js.bridge

import auth.holder.StorageHolder

class CommonStorageHolder(
    val commonStorageRepository: StorageHolder
)
