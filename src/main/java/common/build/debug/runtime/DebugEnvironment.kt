package common.build.debug.runtime

import android.content.pm.ApplicationInfo
import com.yandex.passport.common.util.ApplicationContextHolder

/**
 * Whether the running app is a debuggable build.
 */
enum class DebugEnvironment {
    RELEASE,
    DEBUG;

    companion object {
        /**
         * DEBUG when the application is marked debuggable; RELEASE otherwise or before it is known.
         */
        fun current(): DebugEnvironment {
            val flags = ApplicationContextHolder.applicationContext?.applicationInfo?.flags ?: 0
            return if (flags and ApplicationInfo.FLAG_DEBUGGABLE != 0) DEBUG else RELEASE
        }
    }
}
