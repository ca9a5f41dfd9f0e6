package com.yandex.passport.internal.di.module

import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.coroutine.CoroutineScopes
import com.yandex.passport.common.coroutine.DefaultDispatcherFactory
import com.yandex.passport.common.coroutine.ScopeFactory
import dagger.internal.DoubleCheck
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertSame
import org.junit.Test
import javax.inject.Provider

class CoroutineBindingsTest {

    /**
     * The component builds one dispatchers binding and derives the process scopes from it, the way
     * initialize() wires them: the scopes run their IO work on that binding's IO dispatcher, and
     * every reader of either binding gets the same instance.
     */
    @Test
    fun scopesAreBuiltFromTheSharedDispatchers() {
        val dispatchersImpl = DoubleCheck.provider(DefaultDispatcherFactory.Holder.INSTANCE as Provider<Any>)
        @Suppress("UNCHECKED_CAST")
        val scopesImpl = DoubleCheck.provider(ScopeFactory(dispatchersImpl as Provider<com.yandex.passport.common.coroutine.DispatcherProvider>) as Provider<Any>)
        @Suppress("UNCHECKED_CAST")
        val scopes = CoroutineContextsImplFactory(scopesImpl as Provider<CoroutineScopes>).get() as CoroutineScopes
        @Suppress("UNCHECKED_CAST")
        val dispatchers = CoroutineUtilsImplFactory(dispatchersImpl as Provider<CoroutineDispatchers>).get() as CoroutineDispatchers

        assertSame(Dispatchers.IO, scopes.ioScope().coroutineContext[CoroutineDispatcher])
        assertSame(dispatchers, CoroutineUtilsImplFactory(dispatchersImpl).get())
        assertSame(scopes, CoroutineContextsImplFactory(scopesImpl).get())
    }
}
