/*
 * Resumes the Metrica session for the given activity each time this function object is invoked.
 */
package app.passport.metrica

import android.app.Activity
import com.yandex.metrica.YandexMetrica

/**
 * Function to do resume session.
 */
internal class ResumeSessionAction(private val activity: Activity) : Function0<Unit> {

    override fun invoke() {
        YandexMetrica.resumeSession(activity)
    }
}
