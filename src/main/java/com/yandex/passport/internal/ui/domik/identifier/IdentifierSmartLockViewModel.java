package com.yandex.passport.internal.ui.domik.identifier;

import com.yandex.passport.internal.ui.domik.base.BaseDomikViewModel;

/**
 * Вью модель для сценариев работы Smart Lock.
 */
public class IdentifierSmartLockViewModel extends BaseDomikViewModel {}
