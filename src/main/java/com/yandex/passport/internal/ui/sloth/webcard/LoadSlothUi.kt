package com.yandex.passport.internal.ui.sloth.webcard

import com.yandex.passport.sloth.ui.SlothUiData

/** Get params from component, bind them and put the result to UI. */
internal suspend fun WebCardSlothActivity.loadSlothUi() {
    val params = component.params
    val slothAdapter = viewModel.bind(params)
    // The UI is fed only after the view model has bound the params.
    component.ui.slabProvider.ui.process(SlothUiData(slothAdapter))
}
