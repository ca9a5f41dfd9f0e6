package com.yandex.passport.internal.analytics

/**
 * Renaming a constant changes its name() string, and reordering changes its ordinal.
 */
internal enum class AuthFlowEvent : TrackableEvent {
    /**
     * Not equal to the authSuccess constants of DomikEvent2 and RegistrationEvent, despite the
     * shared name.
     */
    authSuccess,
    captchaRequired,
    totpRequired,

    /**
     * Парольный логин и неверный пароль
     */
    passwordWithError,

    /**
     * Подтверждение номера телефона при регистрации
     */
    registrationPhoneConfirmed,

    /**
     * Отправлена смс смс для подтверждения номера телефона при регистрации
     */
    registrationSmsSent,

    /**
     * Сделан запрос на звонок для подтверждения номера телефона при регистрации
     */
    registrationCallRequested,

    /**
     * Парольное продолжение
     */
    password,

    /**
     * Показан экран регистрации лайта
     */
    liteRegistration,

    magicLinkSent,

    /**
     * Успешные попытки входа/регистрации через соцсети
     */
    social,

    /**
     * Дошли до экрана ввода телефона из какого-то флоу
     */
    phone,

    registration,
    restoreLogin;
}
