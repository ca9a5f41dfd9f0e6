/*
 * Binds an error state to the shared error slab UI. The back button asks for a retry. The details
 * panel shows the app id, the device id, the error tag and description, and the current time.
 * Tapping the slab copies those four lines to the clipboard. While the slab is attached it holds
 * an orientation lock client handle, taken in onAttach and closed in onDetach.
 */
package com.yandex.passport.internal.ui.bouncer.error

import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import app.slab.BindableSlab
import com.yandex.passport.R
import com.yandex.passport.common.WebCaseHandle
import com.yandex.passport.common.analytics.AnalyticalIdentifiersProvider
import com.yandex.passport.common.common.ApplicationDetailsProvider
import com.yandex.passport.internal.clipboard.ClipboardWriter
import com.yandex.passport.internal.ui.OrientationLock
import com.yandex.passport.internal.ui.bouncer.BouncerWishSource
import com.yandex.passport.internal.ui.bouncer.model.BouncerAction2
import com.yandex.passport.internal.ui.bouncer.model.BouncerUiState
import app.dsl.layout.onClick
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

internal class ErrorSlab(
    private val ui: ErrorSlabUi,
    private val wishSource: BouncerWishSource,
    private val applicationDetailsProvider: ApplicationDetailsProvider,
    private val analyticalIdentifiersProvider: AnalyticalIdentifiersProvider,
    private val clipboardController: ClipboardWriter,
    private val activityOrientationController: OrientationLock
) : BindableSlab<ConstraintLayout, ErrorSlabUi, BouncerUiState.Error>() {
    override fun factory() = ui

    override suspend fun performBind(value: BouncerUiState.Error) {
        ui.messageLayout.backButton.onClick {
            wishSource.wish(BouncerAction2.Retry)
        }

        ui.detailsLayout.apply {
            appId.text = applicationDetailsProvider.appId
            // A null device id becomes an empty string, so the copied text still keeps a blank
            // line for it.
            deviceId.text = analyticalIdentifiersProvider.getCurrentIdentifiers().deviceId ?: ""
            details.text = "Error(${value.tag}, ${value.description})"
            // Shows hours and minutes, the zone name in parentheses, then day, month and year,
            // formatted once per bind in the default locale.
            dateTime.text = SimpleDateFormat("HH:mm (z) dd.MM.yyyy", Locale.getDefault()).format(Calendar.getInstance().time)
        }

        // Tapping the slab copies the error details and confirms with a toast
        ui.rootLayout.onClick {
            // Reads the four TextViews rather than value, in time, app id, details, device id
            // order, so it copies whatever the last bind wrote.
            clipboardController.copyText(
                "errorInfo",
                listOf(
                    ui.detailsLayout.dateTime.text,
                    ui.detailsLayout.appId.text,
                    ui.detailsLayout.details.text,
                    ui.detailsLayout.deviceId.text
                ).joinToString("\n")
            )

            val text = ui.ctx.getString(R.string.passport_error_slab_toast_text)
            Toast.makeText(ui.ctx, text, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onAttach() {
        super.onAttach()
        subscription = activityOrientationController.attachClient(OrientationLock.ClientType.ERROR_SLAB)
    }

    override fun onDetach() {
        super.onDetach()
        // Nulling after close makes a repeated detach a no-op.
        subscription?.close()
        subscription = null
    }

    private var subscription: WebCaseHandle? = null
}
