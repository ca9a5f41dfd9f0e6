/*
 * Builds the login model from the dependency container and wires its flows into a loop when the
 * ViewModel is created. Each wish is passed to WireWithAction. The outputs of actors, middlewares
 * and mapped events are all emitted back into the same wishes flow. Every collector runs in the
 * ViewModel's scope.
 */
package com.yandex.passport.internal.ui.bouncer

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.mvi.store.EmitFunctionRef
import app.mvi.store.MappedFlow
import app.mvi.store.SourceEmitRef
import app.mvi.store.StoreEmitRef
import app.mvi.store.WireWithAction
import com.yandex.passport.internal.di.DependencyContainer
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach

internal class BouncerViewModel : ViewModel(), CoroutineScope {

    class ViewModelHolder(twm: BouncerViewModel)

    /**
     * Declared before init so the model already exists when the init block wires it; the holder
     * hands this ViewModel to the component factory.
     */
    internal val loginComponent = DependencyContainer.getComponent().createLoginModelComponent(ViewModelHolder(this))

    init {
        val model = loginComponent.model
        model.wishes.onEach(WireWithAction(model)::invoke).launchIn(this)
        model.actors.get().map { it.combine(model.wishes, model.state) }.merge().onEach(model.wishes::emit).launchIn(this)
        model.middlewares.get().map { it.transform(model.wishes) }.merge().onEach(model.wishes::emit).launchIn(this)
        val mappedFlow = MappedFlow(model.events, model.eventMapper)
        val emitFunctionRef = model.wishes::emit
        mappedFlow.onEach(emitFunctionRef).launchIn(this)
    }

    /**
     * Delegates to viewModelScope, so every launchIn(this) above stops when that scope is
     * cancelled as the ViewModel is cleared.
     */
    override val coroutineContext: CoroutineContext
        get() = viewModelScope.coroutineContext
}
