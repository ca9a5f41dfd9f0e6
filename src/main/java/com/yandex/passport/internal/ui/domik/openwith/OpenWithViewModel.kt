/*
 * Keeps the items for the open-with dialog. The list starts empty, and each list delivered by the
 * callback of OpenWithAppsInteraction replaces it. That interaction is built with the application
 * context, registered with the base view model, and exposed so that the dialog can start the
 * loading task on it.
 */
package com.yandex.passport.internal.ui.domik.openwith

import android.content.Context
import com.yandex.passport.internal.interaction.OpenWithAppsInteraction
import com.yandex.passport.internal.ui.base.BaseViewModel
import com.yandex.passport.internal.ui.util.MainThreadLiveData

class OpenWithViewModel(applicationContext: Context) : BaseViewModel() {

  val itemsLiveData = MainThreadLiveData.Factory.create(emptyList<OpenWithItem>())
  val interaction: OpenWithAppsInteraction

  init {
    val interaction = OpenWithAppsInteraction(applicationContext) { items ->
      itemsLiveData.value = (items)
    }
    this.registerInteraction(interaction)
    this.interaction = interaction
  }
}
