/*
 * Supplies the sloth params and error presenter that the bind coroutine reads from
 * activity.component.
 */
package com.yandex.passport.internal.ui.sloth.menu

import com.yandex.passport.sloth.data.SlothParams

internal interface UserMenuSlothComponent {

    val params: SlothParams

    val uiController: UserMenuErrorPresenter
}
