/*
 * Lets a user trigger, by tapping one button, the notification for a push payload handed in
 * through the launching intent, using the process-wide NotificationHelper.
 */
package com.yandex.passport.internal.push

import android.os.Bundle
import android.os.Parcelable
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import com.yandex.passport.R
import com.yandex.passport.internal.di.DependencyContainer

/**
 * Shows, on a button press, the notification of the push payload its intent carries under
 * [KEY_PUSH_PAYLOAD]; closes at once without one.
 */
internal class NotificationsBuilderActivity : AppCompatActivity() {

    lateinit var notificationHelper: NotificationHelper
    /**
     * Assigned in onCreate only after a payload is found; when the activity finishes early, both
     * lateinit fields stay unset.
     */
    lateinit var pushPayload: PushPayload

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The as? cast turns a missing extras bundle, a missing key, or a Parcelable of another
        // type into null alike.
        @Suppress("DEPRECATION")
        val payload = intent.extras?.getParcelable<Parcelable>(KEY_PUSH_PAYLOAD) as? PushPayload
        if (payload == null) {
            finish()
            return
        }
        pushPayload = payload
        notificationHelper = DependencyContainer.getPassportProcessGlobalComponent().notificationHelper
        setContentView(Button(this).apply {
            setText(R.string.passport_notifications_builder_show)
            setOnClickListener(ShowNotificationClickListener(this@NotificationsBuilderActivity))
        })
    }

    companion object {
        const val KEY_PUSH_PAYLOAD = "push-payload"
    }
}
