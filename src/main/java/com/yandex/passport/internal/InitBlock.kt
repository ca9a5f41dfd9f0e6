package com.yandex.passport.internal

import android.content.Context
import com.yandex.metrica.IReporterInternal
import com.yandex.passport.internal.di.DependencyContainer
import com.yandex.passport.internal.di.component.DaggerPassportProcessGlobalComponent
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * The background start that [com.yandex.passport.api.PassportApiFactory.create] launches: it runs
 * [Initializer] for the process and, where the process's start has not built the SDK's global
 * component (only the SDK's own process builds it at its start), builds it into
 * [DependencyContainer] from the settings the application gives as a [PassportPropertiesSource].
 * [completion] is the continuation a coroutine builder may give; the block ignores it.
 */
class InitBlock(
    private val context: Context,
    private val reporter: IReporterInternal,
    private val completion: Continuation<Unit>?,
) : (CoroutineScope, Continuation<Unit>) -> Any? {

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        suspend { run() }.startCoroutineUninterceptedOrReturn(continuation)

    fun run() {
        Initializer.initialize(context)
        synchronized(DependencyContainer::class.java) {
            if (DependencyContainer.reporter == null) {
                DependencyContainer.reporter = reporter
            }
            if (DependencyContainer.component != null) return
            val source = context.applicationContext as? PassportPropertiesSource ?: return
            DependencyContainer.component = DaggerPassportProcessGlobalComponent.builder()
                .setApplicationContext(context.applicationContext)
                .setIReporterInternal(reporter)
                .setProperties(source.createPassportProperties())
                .build()
        }
        DependencyContainer.initialized.countDown()
    }
}
