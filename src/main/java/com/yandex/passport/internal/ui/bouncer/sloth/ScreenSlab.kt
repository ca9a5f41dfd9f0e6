package com.yandex.passport.internal.ui.bouncer.sloth

import android.widget.FrameLayout
import app.slab.ViewBackedSlab
import com.yandex.passport.internal.ui.sloth.bindData
import com.yandex.passport.sloth.ui.Screen
import com.yandex.passport.sloth.ui.SlothUiData

/**
 * The sloth screen as a slab of the bouncer: it is put in the bouncer's slot like the other
 * screens, and [setValue] hands it the sloth controller to run.
 */
internal class ScreenSlab(private val screen: Screen) : ViewBackedSlab<FrameLayout, Screen>() {

    override fun factory(): Screen = screen

    private var bound: SlothUiData? = null

    /** Each controller is handed over once, however often the same state is rendered. */
    fun setValue(data: SlothUiData) {
        if (data == bound) return
        bound = data
        screen.bindData(data)
    }
}
