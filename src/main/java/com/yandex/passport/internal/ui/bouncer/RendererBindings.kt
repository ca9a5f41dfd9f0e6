package com.yandex.passport.internal.ui.bouncer

import app.bind.Bindable
import app.bradenix.network.bouncerStateToString
import app.slab.Slab
import app.slab.SlotHolder
import com.yandex.passport.internal.ui.bouncer.model.BouncerState
import com.yandex.passport.internal.ui.bouncer.sloth.ScreenSlab
import com.yandex.passport.internal.ui.bouncer.sloth.SlothComponent
import java.util.WeakHashMap

/** [Bindable.bind] under the name the bouncer's renderer uses. */
internal fun <B> Bindable<B>.setValue(value: B) = bind(value)

/** Puts [slab] in the slot ([SlotHolder.setSlab]), as the renderer calls it. */
internal fun SlotHolder.bind(slab: Slab<*>) = setSlab(slab)

/** The state as the debug log prints it. */
internal fun bouncerStateToString(state: BouncerState): String = state.bouncerStateToString()

private val screenSlabs = WeakHashMap<SlothComponent, ScreenSlab>()

/** The sloth screen of the component as the renderer shows it: one slab for each component. */
internal val SlothComponent.screenSlab: ScreenSlab
    get() = screenSlabs.getOrPut(this) { ScreenSlab(lazyComponent.value) }
