package app.facade

import android.widget.FrameLayout
import com.yandex.passport.api.PassportEnvironment

/**
 * данные, необходимые приложению для корректной инициализации
 */
interface AppFacade {

    /**
     * whitelabel приложения
     */
    val whitelabelId: String

    /**
     * имя агента приложения для user agent
     */
    val appAgentName: String

    /**
     * Separate from isTestEnvironment: ProxyConfigProvider picks the proxy host by
     * isTestEnvironment only, so this flag does not change that choice.
     */
    val isDeveloperMode: Boolean

    /**
     * флаг тестового окружения, для понимания на каком окружении запущено приложение
     */
    val isTestEnvironment: Boolean

    /**
     * локаль
     */
    val locale: String

    /**
     * базовый url
     */
    val baseUrl: String

    val passportApi: PassportEnvironment

    /**
     * резолвинг url
     */
    fun resolveUrl(url: String): String

    /**
     * подключает элемент к лейауту
     */
    fun attachToLayout(layout: FrameLayout)
}
