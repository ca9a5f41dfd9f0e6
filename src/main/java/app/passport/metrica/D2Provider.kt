package app.passport.metrica

import android.app.Activity
import com.yandex.metrica.YandexMetrica

/** An activity lifecycle event that the analytics session follows. */
sealed class ActivityEvent(val activity: Activity)

class ActivityResumedEvent(activity: Activity) : ActivityEvent(activity)

class ActivityPausedEvent(activity: Activity) : ActivityEvent(activity)

/**
 * Hands the activity events of [ActivityLifecycleTracker] on to the analytics SDK: a resumed
 * activity resumes its session, a paused one pauses it.
 */
class D2Provider private constructor() {

    fun dispatch(event: ActivityEvent) {
        when (event) {
            is ActivityResumedEvent -> YandexMetrica.resumeSession(event.activity)
            is ActivityPausedEvent -> YandexMetrica.pauseSession(event.activity)
        }
    }

    companion object {
        val instance = D2Provider()
    }
}
