package com.yandex.passport.internal.ui.sloth.menu

import android.view.View
import com.yandex.passport.internal.ui.sloth.bindData
import com.yandex.passport.sloth.ui.ErrorScreenUi
import com.yandex.passport.sloth.ui.Screen
import com.yandex.passport.sloth.ui.SlothUiData
import com.yandex.passport.sloth.ui.string.StringKey
import kotlinx.coroutines.Job

/** The sloth screen of the menu, built on first read. */
internal val UserMenuSloth.ui: Screen get() = lazySloth.value

/** Binds the menu's sloth controller to the screen ([bindData]). */
internal fun Screen.bind(data: SlothUiData): Job = bindData(data)

/** The results of the menu's sloth, under the name the bind coroutine collects. */
internal val UserMenuViewModel.loginResults get() = slothResults

/** An unsupported or failed sloth answer: the menu finishes with [message] as its failure. */
internal fun UserMenuActivity.showError(message: String) = finishWithError(message)

/** The root view of the menu layout, set as the activity's content. */
internal val UserMenuLayout.rootView: View get() = root

/**
 * The menu's top bar: the error screen's back button, shown from the start so the menu can be
 * left while the sloth loads.
 */
internal val UserMenuLayout.toolbar: ErrorScreenUi get() = stringView

/** The root view of the error screen. */
internal val ErrorScreenUi.rootView: View get() = root

/** The strings of the menu, by key. */
internal val UserMenuErrorPresenter.strings: UserMenuStrings get() = UserMenuStrings(stringRepository)

/** Looks the menu's strings up by [StringKey]. */
internal class UserMenuStrings(private val provider: com.yandex.passport.sloth.ui.string.ResourceProvider) {
    fun get(key: StringKey): Int = provider.getStringRes(key)
}
