/*
 * Switches the stringView of the user menu layout into an error state: it hides the progress bar,
 * shows the image, message and back button, and wires the button to the caller's callback.
 */
package com.yandex.passport.internal.ui.sloth.menu

import android.view.View
import android.widget.Button
import app.bradenix.network.setTextRes
import com.yandex.passport.sloth.ui.string.ResourceProvider
import com.yandex.passport.sloth.ui.string.StringKey
import app.dsl.layout.onClick as setOnClick

internal class UserMenuErrorPresenter(
	internal val ui: UserMenuLayout,
	internal val stringRepository: ResourceProvider,
) {

	fun showError(canRetry: Boolean, buttonCallback: () -> Unit): Button {
		val errorScreen = ui.stringView
		errorScreen.root.visibility = View.VISIBLE
		errorScreen.progressBar.visibility = View.GONE
		errorScreen.imageView.visibility = View.VISIBLE

		// With canRetry true the message is the lost-connection text, otherwise the
		// unexpected-error text; the button label is the back text in both cases.
		errorScreen.messageView.visibility = View.VISIBLE
		errorScreen.messageView.setTextRes(
			stringRepository.getStringRes(
				if (canRetry) StringKey.ERROR_CONNECTION_LOST
				else StringKey.ERROR_UNEXPECTED
			)
		)

		errorScreen.backButton.apply {
			visibility = View.VISIBLE
			setTextRes(stringRepository.getStringRes(StringKey.BACK_BUTTON))
			setOnClick { buttonCallback() }
		}
		return errorScreen.backButton
	}

}
