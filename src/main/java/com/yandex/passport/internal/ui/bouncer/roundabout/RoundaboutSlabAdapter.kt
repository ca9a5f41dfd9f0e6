/*
 * Maps list items to slab views in a recycler adapter. Four SlabChunkFactory entries each pair a
 * type-test matcher with a factory, and the factory ignores the Context it receives and returns
 * its injected Provider's get(). An item is accepted by a factory only if it is an instance of
 * that matcher's type. Null matches no matcher, because is-checks fail on null.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout

import android.content.Context
import app.recycler.ChunkAdapter
import app.recycler.ChunkFactory
import app.recycler.SlabChunkFactory
import app.slab.BindableSlab
import com.yandex.passport.internal.ui.bouncer.roundabout.items.AccountNameSlab
import com.yandex.passport.internal.ui.bouncer.roundabout.items.AccountSlab
import com.yandex.passport.internal.ui.bouncer.roundabout.items.AddNewItem
import com.yandex.passport.internal.ui.bouncer.roundabout.items.AddNewSlab
import com.yandex.passport.internal.ui.bouncer.roundabout.items.ChildInfoAccount
import com.yandex.passport.internal.ui.bouncer.roundabout.items.ChildSlab
import com.yandex.passport.internal.ui.bouncer.roundabout.items.DefaultAccount
import com.yandex.passport.internal.ui.bouncer.roundabout.items.ItemsCompanion
import com.yandex.passport.internal.ui.bouncer.roundabout.items.Phonish
import javax.inject.Provider

/**
 * The providers are plain constructor parameters, held only by the factory objects built in the
 * super call.
 */
internal class RoundaboutSlabAdapter(
    addNewSlabProvider: Provider<AddNewSlab>,
    phonishSlabProvider: Provider<AccountNameSlab>,
    accountSlabProvider: Provider<AccountSlab>,
    childInfoSlabProvider: Provider<ChildSlab>
) : ChunkAdapter<Any>(
    listOf<ChunkFactory<Any>>(
        SlabChunkFactory(
            slabFactory = AddNewSlabFactory(addNewSlabProvider),
            isForViewTypeDelegate = AddNewSlabMatcher
        ),
        SlabChunkFactory(
            slabFactory = PhonishSlabFactory(phonishSlabProvider),
            isForViewTypeDelegate = PhonishSlabMatcher
        ),
        SlabChunkFactory(
            slabFactory = AccountSlabFactory(accountSlabProvider),
            isForViewTypeDelegate = AccountSlabMatcher
        ),
        SlabChunkFactory(
            slabFactory = ChildInfoSlabFactory(childInfoSlabProvider),
            isForViewTypeDelegate = ChildInfoSlabMatcher
        )
    )
) {

    private class AddNewSlabFactory(
        private val addNewSlabProvider: Provider<AddNewSlab>
    ) : (Context) -> BindableSlab<*, *, AddNewItem> {
        /**
         * The Context is unused. Whether each call yields a new slab depends on how the provider
         * is bound.
         */
        override fun invoke(p1: Context): BindableSlab<*, *, AddNewItem> = addNewSlabProvider.get()
    }

    /**
     * Phonish items get an AccountNameSlab, typed as binding Any so that it fits the Any-typed
     * adapter list.
     */
    private class PhonishSlabFactory(
        private val phonishSlabProvider: Provider<AccountNameSlab>
    ) : (Context) -> BindableSlab<*, *, Any> {
        override fun invoke(p1: Context): BindableSlab<*, *, Any> = phonishSlabProvider.get()
    }

    private class AccountSlabFactory(
        private val accountSlabProvider: Provider<AccountSlab>
    ) : (Context) -> BindableSlab<*, *, Any> {
        override fun invoke(p1: Context): BindableSlab<*, *, Any> = accountSlabProvider.get()
    }

    private class ChildInfoSlabFactory(
        private val childInfoSlabProvider: Provider<ChildSlab>
    ) : (Context) -> BindableSlab<*, *, ChildInfoAccount> {
        override fun invoke(p1: Context): BindableSlab<*, *, ChildInfoAccount> = childInfoSlabProvider.get()
    }

    /**
     * Matches on ItemsCompanion, or any subtype, and routes it to the factory whose slab is typed
     * for AddNewItem.
     */
    private object AddNewSlabMatcher : (Any?) -> Boolean {
        override fun invoke(p1: Any?): Boolean = p1 is ItemsCompanion
    }

    private object PhonishSlabMatcher : (Any?) -> Boolean {
        override fun invoke(p1: Any?): Boolean = p1 is Phonish
    }

    /**
     * DefaultAccount items go to AccountSlab. If one matched type extends another, more than one
     * matcher accepts the same item.
     */
    private object AccountSlabMatcher : (Any?) -> Boolean {
        override fun invoke(p1: Any?): Boolean = p1 is DefaultAccount
    }

    private object ChildInfoSlabMatcher : (Any?) -> Boolean {
        /**
         * ChildInfoAccount is the one case here where the matched type and the slab's bound item
         * type are the same.
         */
        override fun invoke(p1: Any?): Boolean {
            return p1 is ChildInfoAccount
        }
    }
}
